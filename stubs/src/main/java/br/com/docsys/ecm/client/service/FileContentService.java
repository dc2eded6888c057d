/*
 * Stand-in for the ECM client library, which is not to be had: only the members that the project
 * calls, written from its callers.
 */
package br.com.docsys.ecm.client.service;

import br.com.docsys.ecm.client.dto.file.FileSession;
import br.com.docsys.ecm.client.exception.FileSessionNotFoundException;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface FileContentService extends Remote {

	/**
	 * Up to length bytes of the content from the position on; none past its end.
	 */
	byte[] readContent(FileSession readSession, long position, int length) throws RemoteException, FileSessionNotFoundException;
}
