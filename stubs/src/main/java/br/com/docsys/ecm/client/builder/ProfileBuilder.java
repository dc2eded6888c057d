/*
 * Stand-in for the ECM client library, which is not to be had: only the members that the project
 * calls, written from its callers.
 */
package br.com.docsys.ecm.client.builder;

import br.com.docsys.ecm.client.dto.Profile;

import java.io.Serializable;

public class ProfileBuilder implements Serializable {

	private static final long serialVersionUID = 1L;

	private String actorIdentity;
	private String name;
	private Profile.AccessMode accessMode;

	public ProfileBuilder setActorAsSystemIdentity(String actorIdentity) {
		return setActor(actorIdentity, Profile.AccessMode.SYSTEM);
	}

	public ProfileBuilder setActorAsAdminIdentity(String actorIdentity) {
		return setActor(actorIdentity, Profile.AccessMode.ADMIN);
	}

	public ProfileBuilder setActorAsUserIdentity(String actorIdentity) {
		return setActor(actorIdentity, Profile.AccessMode.USER);
	}

	private ProfileBuilder setActor(String actorIdentity, Profile.AccessMode accessMode) {
		this.actorIdentity = actorIdentity;
		this.accessMode = accessMode;
		return this;
	}

	public ProfileBuilder setName(String name) {
		this.name = name;
		return this;
	}

	public Profile build() {
		return new Profile(actorIdentity, name, accessMode);
	}
}
