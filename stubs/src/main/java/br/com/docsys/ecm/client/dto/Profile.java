/*
 * Stand-in for the ECM client library, which is not to be had: only the members that the project
 * calls, written from its callers.
 */
package br.com.docsys.ecm.client.dto;

import java.io.Serializable;

public class Profile implements Serializable {

	private static final long serialVersionUID = 1L;

	public enum AccessMode {
		USER, ADMIN, SYSTEM
	}

	private final String actorIdentity;
	private final String name;
	private final AccessMode accessMode;

	public Profile(String actorIdentity, String name, AccessMode accessMode) {
		this.actorIdentity = actorIdentity;
		this.name = name;
		this.accessMode = accessMode;
	}

	/**
	 * An admin profile with no actor identity.
	 */
	public static Profile createAnonymousAdminAccess() {
		return new Profile(null, "Anonymous", AccessMode.ADMIN);
	}

	public String getActorIdentity() {
		return actorIdentity;
	}

	public String getName() {
		return name;
	}

	public AccessMode getAccessMode() {
		return accessMode;
	}
}
