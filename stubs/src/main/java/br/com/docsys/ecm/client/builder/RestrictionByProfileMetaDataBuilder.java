/*
 * Stand-in for the ECM client library, which is not to be had: only the members that the project
 * calls, written from its callers.
 */
package br.com.docsys.ecm.client.builder;

import br.com.docsys.ecm.client.dto.Profile;
import br.com.docsys.ecm.client.dto.RestrictionByProfileMetaData;
import br.com.docsys.ecm.client.dto.document.DocMetaData;
import br.com.docsys.ecm.client.dto.template.DocTemplate;

import java.io.Serializable;

/**
 * A profile sees a template's documents only where the metadata meets the condition.
 */
public class RestrictionByProfileMetaDataBuilder implements Serializable {

	private static final long serialVersionUID = 1L;

	private DocTemplate docTemplate;
	private RestrictionByProfileMetaData.Condition condition;
	private RestrictionByProfileMetaData.Operator operator;
	private Profile profile;
	private DocMetaData metadata;

	public RestrictionByProfileMetaDataBuilder setDocTemplate(DocTemplate docTemplate) {
		this.docTemplate = docTemplate;
		return this;
	}

	public RestrictionByProfileMetaDataBuilder setCondition(RestrictionByProfileMetaData.Condition condition) {
		this.condition = condition;
		return this;
	}

	public RestrictionByProfileMetaDataBuilder setOperator(RestrictionByProfileMetaData.Operator operator) {
		this.operator = operator;
		return this;
	}

	public RestrictionByProfileMetaDataBuilder setProfile(Profile profile) {
		this.profile = profile;
		return this;
	}

	public RestrictionByProfileMetaDataBuilder setMetadata(DocMetaData metadata) {
		this.metadata = metadata;
		return this;
	}

	public DocTemplate getDocTemplate() {
		return docTemplate;
	}

	public RestrictionByProfileMetaData.Condition getCondition() {
		return condition;
	}

	public RestrictionByProfileMetaData.Operator getOperator() {
		return operator;
	}

	public Profile getProfile() {
		return profile;
	}

	public DocMetaData getMetadata() {
		return metadata;
	}
}
