/*
 * Stand-in for the ECM client library, which is not to be had: only the members that the project
 * calls, written from its callers.
 */
package br.com.docsys.ecm.client.service;

import br.com.docsys.ecm.client.dto.template.DocTemplate;
import br.com.docsys.ecm.client.dto.template.DocTemplateBase;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface DocTemplateService extends Remote {

	DocTemplate getDocTemplateById(DocTemplateBase.DocTemplateId id) throws RemoteException;
}
