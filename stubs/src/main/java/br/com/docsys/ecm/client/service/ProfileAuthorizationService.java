/*
 * Stand-in for the ECM client library, which is not to be had: only the members that the project
 * calls, written from its callers.
 */
package br.com.docsys.ecm.client.service;

import br.com.docsys.ecm.client.builder.RestrictionByProfileMetaDataBuilder;
import br.com.docsys.ecm.client.dto.Profile;
import br.com.docsys.ecm.client.dto.ProfileDocTemplateAccess;
import br.com.docsys.ecm.client.exception.MissingParamsException;
import br.com.docsys.ecm.client.exception.NotAuthorizedException;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/**
 * The profiles' access to templates. Every change is made by an author, who must be an admin or
 * system profile.
 */
public interface ProfileAuthorizationService extends Remote {

	List<ProfileDocTemplateAccess> getProfileDocTemplateAccessByProfileId(String actorIdentity) throws RemoteException;

	/**
	 * Replaces the profile's entry for that template, if it has one.
	 */
	void setProfileDocTemplateAccess(Profile author, ProfileDocTemplateAccess access) throws RemoteException, NotAuthorizedException, MissingParamsException;

	void removeProfileDocTemplateAccess(Profile author, Long accessId) throws RemoteException, NotAuthorizedException;

	void removeProfileDocTemplateAccess(Profile author, Long accessId, String profileName) throws RemoteException, NotAuthorizedException;

	void createMetadataRestrictions(Profile author, RestrictionByProfileMetaDataBuilder builder) throws RemoteException, NotAuthorizedException, MissingParamsException;
}
