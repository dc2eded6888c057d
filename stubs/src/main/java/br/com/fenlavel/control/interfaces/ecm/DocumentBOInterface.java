/*
 * Stand-in for the interfaces of the ECM server's business objects, which are not to be had: only
 * the members that the project calls, written from its callers.
 */
package br.com.fenlavel.control.interfaces.ecm;

import br.com.docsys.ecm.client.dto.FileInsertion;
import br.com.docsys.ecm.client.dto.Profile;
import br.com.docsys.ecm.client.dto.document.DocMetaData;
import br.com.docsys.ecm.client.dto.document.Document;
import br.com.docsys.ecm.client.dto.document.Pasta;
import br.com.docsys.ecm.client.dto.file.DocFileFormato;
import br.com.docsys.ecm.client.dto.template.DocTemplateBase;
import br.com.docsys.ecm.client.exception.FileSessionNotFoundException;
import br.com.docsys.ecm.client.exception.NotAuthorizedException;
import br.com.docsys.ecm.client.service.DocumentService;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface DocumentBOInterface extends Remote {

	/**
	 * Stores the document and its file, and opens the session its content is uploaded to.
	 */
	FileInsertion createDocument(Profile profile, DocTemplateBase.DocTemplateId templateId, String name, DocFileFormato.Type type, DocMetaData[] metaData) throws RemoteException;

	Document getDocumentById(Document.DocumentId id) throws RemoteException;

	/**
	 * Stores the uploaded content and ends the upload session.
	 */
	void closeDocumentCreation(FileInsertion insertion) throws RemoteException, FileSessionNotFoundException;

	void addDocumentOnPasta(Profile profile, Document.DocumentId documentId, Pasta.PastaId pastaId) throws RemoteException, NotAuthorizedException;

	DocumentService getDocumentService() throws RemoteException;
}
