/*
 * A checked exception that both document builders' salvar methods declare, so callers must handle
 * it when persisting a new document.
 */
package br.com.fenlavel.api.exception;

public class ConteudoDocumentoException extends Exception {

	private static final long serialVersionUID = -1121588507527438929L;

	public ConteudoDocumentoException() {
		super();
	}

	/**
	 * Passing false for enableSuppression turns off recording of suppressed exceptions, and
	 * passing false for writableStackTrace turns off stack capture.
	 */
	public ConteudoDocumentoException(String message, Throwable cause, boolean enableSuppression,
			boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	public ConteudoDocumentoException(String message, Throwable cause) {
		super(message, cause);
	}

	public ConteudoDocumentoException(String message) {
		super(message);
	}

	public ConteudoDocumentoException(Throwable cause) {
		super(cause);
	}

}
