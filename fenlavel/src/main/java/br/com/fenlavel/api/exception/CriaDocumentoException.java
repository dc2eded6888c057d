/*
 * A checked exception in the throws list of both document builders' salvar methods. It carries
 * only a message and an optional cause.
 */
package br.com.fenlavel.api.exception;

public class CriaDocumentoException extends Exception {

	/**
	 * Changing this value makes instances serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 1050339022353429147L;

	public CriaDocumentoException() {
		super();
	}

	public CriaDocumentoException(String message, Throwable cause, boolean enableSuppression,
			boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	public CriaDocumentoException(String message, Throwable cause) {
		super(message, cause);
	}

	public CriaDocumentoException(String message) {
		super(message);
	}

	public CriaDocumentoException(Throwable cause) {
		super(cause);
	}

}
