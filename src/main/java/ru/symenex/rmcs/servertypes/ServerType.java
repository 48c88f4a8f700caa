package ru.symenex.rmcs.servertypes;

/**
 * Типы серверов
 */
public enum ServerType {

    /**
     * Отображает хаб или лобби
     */
    LOBBY,
    
    /**
     * Сервер с игрой
     */
    GAME;
}
