/*
 * Answers rank checks for a named player through the cached PermissionList for that name. hasGroup
 * compares the raw stored id, while hasPermissionOf compares through the resolved PermissionGroup.
 * Both pass for the named group and for any group with a higher id. Subclasses supply display
 * names, prefixes, the visible group and invalidation.
 */
package sexy.kostya.mineos.player;

import sexy.kostya.mineos.perms.PermissionGroup;
import sexy.kostya.mineos.perms.PermissionList;

public abstract class RPlayerBase {

	private final String name;

	protected RPlayerBase(String name) {
		this.name = name;
	}

	/**
	 * The lookup runs on every call; the first call for a name creates and caches a record, which
	 * reads the database.
	 */
	public PermissionList getPermissionList() {
		return PermissionList.get(this.getName());
	}

	public PermissionGroup getMainPermissionGroup() {
		return this.getPermissionList().getMainPermissionGroup();
	}

	public boolean hasGroup(PermissionGroup pg) {
		return this.getPermissionList().hasGroup(pg);
	}

	public boolean hasPermissionOf(PermissionGroup pg) {
		return this.getPermissionList().hasPermissionOf(pg);
	}

	public boolean isVip() {
		return this.hasGroup(PermissionGroup.VIP);
	}

	public boolean isVipPlus() {
		return this.hasGroup(PermissionGroup.VIP_PLUS);
	}

	public boolean isRich() {
		return this.hasGroup(PermissionGroup.SPONSOR);
	}

	public boolean isPlayer() {
		return true;
	}

	/**
	 * True for any id of 340 or more; ADMINISTRATOR at 800 already passes hasGroup(SPONSOR).
	 */
	public boolean isRichPlus() {
		return this.hasGroup(PermissionGroup.SPONSOR) || this.isAdministrator();
	}

	public boolean isSponsor() {
		return this.isRichPlus();
	}

	public boolean isYoutube() {
		return this.hasGroup(PermissionGroup.YOUTUBE);
	}

	public boolean isBuilder() {
		return this.hasPermissionOf(PermissionGroup.BUILDER);
	}

	/**
	 * Checks SPECIAL (399), so SPECIAL and every group above it pass.
	 */
	public boolean isQA() {
		return this.hasPermissionOf(PermissionGroup.SPECIAL);
	}

	public boolean isHelper() {
		return this.hasPermissionOf(PermissionGroup.HELPER);
	}

	public boolean isModerator() {
		return this.hasPermissionOf(PermissionGroup.MODERATOR);
	}

	public boolean isDeveloper() {
		return this.hasPermissionOf(PermissionGroup.DEVELOPER);
	}

	public boolean isAdministrator() {
		return this.hasPermissionOf(PermissionGroup.ADMINISTRATOR);
	}

	public boolean isOwner() {
		return this.hasPermissionOf(PermissionGroup.OWNER);
	}

	public String getName() {
		return this.name;
	}

	public abstract String getVisibleName();

	public abstract PermissionGroup getVisiblePermissionGroup();

	public abstract String getShortPrefix();

	public abstract String getLongPrefix();

	public abstract void invalidate();

}
