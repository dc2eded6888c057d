/*
 * A checked exception that both document builders' salvar methods declare, so callers that create
 * documents must catch or rethrow it. Its constructors only pass their arguments on to Exception.
 */
package br.com.fenlavel.api.exception;

public class ArquivoInvalidoException extends Exception {

	private static final long serialVersionUID = -971734240180236596L;

	public ArquivoInvalidoException() {
		super();
	}

	public ArquivoInvalidoException(String message, Throwable cause, boolean enableSuppression,
			boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	public ArquivoInvalidoException(String message, Throwable cause) {
		super(message, cause);
	}

	public ArquivoInvalidoException(String message) {
		super(message);
	}

	public ArquivoInvalidoException(Throwable cause) {
		super(cause);
	}

}
