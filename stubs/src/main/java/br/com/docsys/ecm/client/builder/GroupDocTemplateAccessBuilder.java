/*
 * Stand-in for the ECM client library, which is not to be had: only the members that the project
 * calls, written from its callers.
 */
package br.com.docsys.ecm.client.builder;

import br.com.docsys.ecm.client.dto.template.DocTemplate;
import br.com.docsys.ecm.client.dto.template.DocTemplateAccessType;

import java.io.Serializable;

public class GroupDocTemplateAccessBuilder implements Serializable {

	private static final long serialVersionUID = 1L;

	private DocTemplateAccessType accessType;
	private DocTemplate docTemplate;
	private GroupBuilder groupBuilder;

	public GroupDocTemplateAccessBuilder setAccessType(DocTemplateAccessType accessType) {
		this.accessType = accessType;
		return this;
	}

	public GroupDocTemplateAccessBuilder setDocTemplate(DocTemplate docTemplate) {
		this.docTemplate = docTemplate;
		return this;
	}

	public GroupDocTemplateAccessBuilder setGroupBuilder(GroupBuilder groupBuilder) {
		this.groupBuilder = groupBuilder;
		return this;
	}

	public DocTemplateAccessType getAccessType() {
		return accessType;
	}

	public DocTemplate getDocTemplate() {
		return docTemplate;
	}

	public GroupBuilder getGroupBuilder() {
		return groupBuilder;
	}
}
