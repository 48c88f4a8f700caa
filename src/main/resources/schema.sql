-- The databases and tables RMCS reads and writes (config.yml: db.perms, db.games, db.proxy).
-- Load with: mariadb -u root < src/main/resources/schema.sql
CREATE DATABASE IF NOT EXISTS permissions CHARACTER SET utf8mb4;
CREATE DATABASE IF NOT EXISTS games CHARACTER SET utf8mb4;
CREATE DATABASE IF NOT EXISTS proxy CHARACTER SET utf8mb4;

CREATE TABLE IF NOT EXISTS permissions.permissions (
    player_name VARCHAR(16) NOT NULL PRIMARY KEY,
    group_id INT NOT NULL DEFAULT 0
);

CREATE TABLE IF NOT EXISTS games.coins (
    player_name VARCHAR(16) NOT NULL PRIMARY KEY,
    coins INT NOT NULL DEFAULT 0
);

CREATE TABLE IF NOT EXISTS games.custom_suffixes (
    player_name VARCHAR(16) NOT NULL PRIMARY KEY,
    suffix VARCHAR(64) NOT NULL
);

CREATE TABLE IF NOT EXISTS games.youtubers (
    player_name VARCHAR(16) NOT NULL,
    channel VARCHAR(64) NOT NULL
);

CREATE TABLE IF NOT EXISTS games.achievements (
    player_name VARCHAR(16) NOT NULL PRIMARY KEY,
    achievements VARCHAR(255) NOT NULL DEFAULT ''
);
