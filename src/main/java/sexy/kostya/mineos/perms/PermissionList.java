/*
 * Caches one permission record per player name, keyed case-insensitively, and each record holds a
 * single group id read from the permissions table. Building a record reads the stored id and
 * queues an upsert that writes it back, so a name with no row gets a row with group 0. get always
 * builds a record, while checkAndGet builds one only if a row already exists. invalidate or close
 * drops the record, so the next lookup reads the table again.
 */
package sexy.kostya.mineos.perms;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import sexy.kostya.mineos.MultiUtils;

public class PermissionList implements AutoCloseable {

	private static final Map<String, PermissionList> lists = new HashMap<>();

	private final String owner;

	private int group;

	public static PermissionList get(String owner) {
		PermissionList list = PermissionList.lists.get(owner.toLowerCase());

		if (list != null) {
			return list;
		}

		list = new PermissionList(owner);
		PermissionList.lists.put(owner.toLowerCase(), list);

		return list;
	}

	/**
	 * Be sure to close returned object with close() or
	 * @link PermissionList#invalidate() to not leak
	 * @param owner
	 * @return PermissionList
	 */
	public static PermissionList checkAndGet(String owner) {
		PermissionList list = PermissionList.lists.get(owner.toLowerCase());

		if (list != null) {
			return list;
		}

		try (ResultSet set = MultiUtils.getPermissionsConnector()
				.select("SELECT group_id FROM permissions WHERE player_name=?", owner)) {
			// With no row, or after an SQLException, the method returns null instead of caching
			// anything.
			if (set.next()) {
				list = new PermissionList(owner);
				PermissionList.lists.put(owner.toLowerCase(), list);
				return list;
			}
		}
		catch (SQLException ex) {
			ex.printStackTrace();
		}

		return null;
	} // checkAndGet

	public static void invalidate(String owner) {
		PermissionList.lists.remove(owner.toLowerCase());
	}

	private PermissionList(String owner) {
		this.owner = owner;
		this.group = 0;

		try (
				ResultSet set = MultiUtils.getPermissionsConnector().select(
						"SELECT group_id FROM permissions WHERE player_name=?", owner
				)
		) {
			// Both branches queue the upsert; when there is no row, the group stays 0, which is
			// PLAYER.
			if (set.next()) {
				this.group = set.getInt(1);
				this.updateGroupsInDatabase();
			} else {
				this.group = 0;
				this.updateGroupsInDatabase();
			}
		}
		catch (SQLException ex) {
			ex.printStackTrace();
		}
	}

	public PermissionGroup getMainPermissionGroup() {
		return PermissionGroup.getById(this.group);
	}

	public PermissionGroup getMaximalNonStaffGroup() {
		return PermissionGroup.getById(this.group);
	}

	public String getUncoloredShortPrefix() {
		return this.getMainPermissionGroup().getUncoloredShortPrefix();
	}

	public String getUncoloredLongPrefix() {
		return this.getMainPermissionGroup().getUncoloredLongPrefix();
	}

	/**
	 * This resolves the id through PermissionGroup, so an id that no constant carries throws here,
	 * whereas hasGroup below compares the raw id.
	 */
	public boolean hasPermissionOf(PermissionGroup pg) {
		return pg.getId() <= this.getMainPermissionGroup().getId();
	}

	public boolean hasGroup(PermissionGroup pg) {
		return this.group >= pg.getId();
	}

	private void updateGroupsInDatabase() {
		MultiUtils.getPermissionsConnector().addUpdateToQueue(
				"INSERT INTO permissions (player_name, group_id) VALUES (?, ?) ON DUPLICATE KEY UPDATE group_id=?",
				this.owner, this.group, this.group);
	}

	public void addGroup(PermissionGroup pg) {
		// This only ever raises the id. Adding VIP (100) to a PREMIUM (300) holder keeps 300, yet
		// the upsert is still queued.
		if (this.group < pg.getId())
			this.group = pg.getId();

		this.updateGroupsInDatabase();
	}

	public void removeGroup(PermissionGroup pg) {
		// Only an exact match resets the id to PLAYER, so removing VIP from a PREMIUM holder
		// leaves 300 in place.
		if (this.group == pg.getId())
			this.group = PermissionGroup.PLAYER.getId();

		this.updateGroupsInDatabase();
	}

	public void invalidate() {
		PermissionList.lists.remove(this.owner.toLowerCase());
	}

	@Override
	public void close() {
		this.invalidate();
	}
}
