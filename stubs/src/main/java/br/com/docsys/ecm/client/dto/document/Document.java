/*
 * Stand-in for the ECM client library, which is not to be had: only the members that the project
 * calls, written from its callers.
 */
package br.com.docsys.ecm.client.dto.document;

import br.com.docsys.ecm.client.dto.LongId;
import br.com.docsys.ecm.client.dto.file.DocFile;
import br.com.docsys.ecm.client.dto.template.DocTemplateBase;

import java.io.Serializable;

public class Document implements Serializable {

	private static final long serialVersionUID = 1L;

	public static class DocumentId extends LongId {

		private static final long serialVersionUID = 1L;

		public DocumentId(Long value) {
			super(value);
		}
	}

	private final DocumentId id;
	private final DocTemplateBase.DocTemplateId docTemplateId;
	private final String name;
	private final DocMetaData[] metaData;
	private final DocFile docFile;

	public Document(DocumentId id, DocTemplateBase.DocTemplateId docTemplateId, String name, DocMetaData[] metaData, DocFile docFile) {
		this.id = id;
		this.docTemplateId = docTemplateId;
		this.name = name;
		this.metaData = metaData;
		this.docFile = docFile;
	}

	public DocumentId getId() {
		return id;
	}

	public DocTemplateBase.DocTemplateId getDocTemplateId() {
		return docTemplateId;
	}

	public String getName() {
		return name;
	}

	public DocMetaData[] getMetaData() {
		return metaData;
	}

	public DocFile getDocFile() {
		return docFile;
	}
}
