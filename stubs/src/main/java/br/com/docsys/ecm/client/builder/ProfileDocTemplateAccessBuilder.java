/*
 * Stand-in for the ECM client library, which is not to be had: only the members that the project
 * calls, written from its callers.
 */
package br.com.docsys.ecm.client.builder;

import br.com.docsys.ecm.client.dto.Profile;
import br.com.docsys.ecm.client.dto.ProfileDocTemplateAccess;
import br.com.docsys.ecm.client.dto.template.DocTemplate;
import br.com.docsys.ecm.client.dto.template.DocTemplateAccessType;

import java.io.Serializable;

public class ProfileDocTemplateAccessBuilder implements Serializable {

	private static final long serialVersionUID = 1L;

	private DocTemplateAccessType accessType;
	private Profile profile;
	private DocTemplate docTemplate;

	public ProfileDocTemplateAccessBuilder setAccessType(DocTemplateAccessType accessType) {
		this.accessType = accessType;
		return this;
	}

	public ProfileDocTemplateAccessBuilder setProfile(Profile profile) {
		this.profile = profile;
		return this;
	}

	public ProfileDocTemplateAccessBuilder setDocTemplate(DocTemplate docTemplate) {
		this.docTemplate = docTemplate;
		return this;
	}

	/**
	 * The entry has no id until the server stores it.
	 */
	public ProfileDocTemplateAccess build() {
		return new ProfileDocTemplateAccess(null, profile, docTemplate, accessType);
	}
}
