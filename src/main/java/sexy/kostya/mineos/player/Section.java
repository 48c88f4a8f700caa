/*
 * Base for per-player data sections, whose constructor preloads fields through the CachedSection
 * that PlayerDatas returns for the instance. By Java's initialization order, subclass field
 * initializers run after that preload and overwrite any loaded value. invalidate, close, and
 * checkAndInvalidate with a true supplier all remove the owner from that cache.
 */
package sexy.kostya.mineos.player;

import java.util.function.Supplier;

import sexy.kostya.mineos.sql.Connector;

public class Section implements AutoCloseable {

	protected String owner;

	public Section(String owner) {
		this.owner = owner;

		this.getCachedSection().preload(this);
	}

	public void invalidate() {
		this.getCachedSection().invalidate(this.owner);
	}

	public boolean checkAndInvalidate(Supplier<Boolean> supplier) {
		// A false supplier leaves the cache untouched and returns false.
		if (!supplier.get()) {
			return false;
		}

		this.invalidate();
		return true;
	}

	public CachedSection<Section> getCachedSection() {
		return PlayerDatas.getCachedSection(this);
	}

	public void updateField(String fieldName, Object value) {
		this.getCachedSection().updateField(this, fieldName, value);
	}

	public void updateFieldInstantly(String fieldName, Object value) {
		this.getCachedSection().updateFieldInstantly(this, fieldName, value);
	}

	public Connector getInsertionConnector() {
		return this.getCachedSection().getInsertionConnector();
	}

	@Override
	public void close() {
		this.invalidate();
	}

	public String getOwner() {
		return this.owner;
	}

}
