/*
 * Stand-in for the ECM client library, which is not to be had: only the members that the project
 * calls, written from its callers.
 */
package br.com.docsys.ecm.client.service;

import br.com.docsys.ecm.client.dto.Profile;
import br.com.docsys.ecm.client.dto.document.Document;
import br.com.docsys.ecm.client.dto.file.FileSession;
import br.com.docsys.ecm.client.exception.DocumentLockedException;
import br.com.docsys.ecm.client.exception.FileSessionNotFoundException;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface DocumentService extends Remote {

	Document getDocumentByFileUniqueId(String uniqueId) throws RemoteException;

	/**
	 * Removes the document and its file. A document whose creation is still open is locked.
	 */
	void deleteDocument(Profile profile, Document.DocumentId id) throws RemoteException, DocumentLockedException;

	/**
	 * Appends a piece of content to an open upload session.
	 */
	void writeContent(FileSession uploadSession, byte[] content) throws RemoteException, FileSessionNotFoundException;
}
