/*
 * Stand-in for the ECM client library, which is not to be had: only the members that the project
 * calls, written from its callers.
 */
package br.com.docsys.ecm.client.dto;

import br.com.docsys.ecm.client.dto.template.DocTemplate;
import br.com.docsys.ecm.client.dto.template.DocTemplateAccessType;

import java.io.Serializable;

public class ProfileDocTemplateAccess implements Serializable {

	private static final long serialVersionUID = 1L;

	private final Long id;
	private final Profile profile;
	private final DocTemplate docTemplate;
	private final DocTemplateAccessType accessType;

	public ProfileDocTemplateAccess(Long id, Profile profile, DocTemplate docTemplate, DocTemplateAccessType accessType) {
		this.id = id;
		this.profile = profile;
		this.docTemplate = docTemplate;
		this.accessType = accessType;
	}

	public Long getId() {
		return id;
	}

	public Profile getProfile() {
		return profile;
	}

	public DocTemplate getDocTemplate() {
		return docTemplate;
	}

	public DocTemplateAccessType getAccessType() {
		return accessType;
	}
}
