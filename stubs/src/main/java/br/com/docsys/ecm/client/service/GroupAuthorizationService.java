/*
 * Stand-in for the ECM client library, which is not to be had: only the members that the project
 * calls, written from its callers.
 */
package br.com.docsys.ecm.client.service;

import br.com.docsys.ecm.client.builder.GroupDocTemplateAccessBuilder;
import br.com.docsys.ecm.client.dto.Profile;
import br.com.docsys.ecm.client.exception.MissingParamsException;
import br.com.docsys.ecm.client.exception.NotAuthorizedException;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface GroupAuthorizationService extends Remote {

	void saveGroupDocTemplateAccess(Profile author, GroupDocTemplateAccessBuilder builder) throws RemoteException, NotAuthorizedException, MissingParamsException;
}
