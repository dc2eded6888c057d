/*
 * Stand-in for the ECM client library, which is not to be had: only the members that the project
 * calls, written from its callers.
 */
package br.com.docsys.ecm.client.dto;

public class RestrictionByProfileMetaData {

	public enum Condition {
		EQUAL, DIFFERENT, CONTAINS
	}

	public enum Operator {
		AND, OR
	}
}
