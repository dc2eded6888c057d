/*
 * Stand-in for the ECM client library, which is not to be had: only the members that the project
 * calls, written from its callers.
 */
package br.com.docsys.ecm.client.builder;

import java.io.Serializable;

public class GroupBuilder implements Serializable {

	private static final long serialVersionUID = 1L;

	private long id;
	private boolean external;

	public GroupBuilder setId(long id) {
		this.id = id;
		return this;
	}

	/**
	 * An external group is kept outside the ECM and known to it only by its id.
	 */
	public GroupBuilder setExternal(boolean external) {
		this.external = external;
		return this;
	}

	public long getId() {
		return id;
	}

	public boolean isExternal() {
		return external;
	}
}
