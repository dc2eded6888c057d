/*
 * Stand-in for the interfaces of the ECM server's business objects, which are not to be had: only
 * the members that the project calls, written from its callers.
 */
package br.com.fenlavel.control.interfaces.ecm;

import br.com.docsys.ecm.client.builder.ProfileBuilder;
import br.com.docsys.ecm.client.dto.Profile;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

public interface ProfileBOInterface extends Remote {

	/**
	 * One profile per actor identity: the builder's replaces the one stored under its identity.
	 */
	Profile createOrUpdateProfile(ProfileBuilder builder) throws RemoteException;

	List<Profile> findProfileByNameLikeIgnoreCase(String name) throws RemoteException;

	Profile findProfileByActorIdentity(String actorIdentity) throws RemoteException;
}
