/*
 * Stand-in for the ECM client library, which is not to be had: only the members that the project
 * calls, written from its callers.
 */
package br.com.docsys.ecm.client.dto;

import br.com.docsys.ecm.client.dto.document.Document;
import br.com.docsys.ecm.client.dto.file.FileSession;

import java.io.Serializable;

/**
 * A document whose creation is open, with the session its content is uploaded to.
 */
public class FileInsertion implements Serializable {

	private static final long serialVersionUID = 1L;

	private final Document.DocumentId documentId;
	private final FileSession uploadSession;

	public FileInsertion(Document.DocumentId documentId, FileSession uploadSession) {
		this.documentId = documentId;
		this.uploadSession = uploadSession;
	}

	public Document.DocumentId getDocumentId() {
		return documentId;
	}

	public FileSession getUploadSession() {
		return uploadSession;
	}
}
