/*
 * A checked exception declared by verificarSeDocumentoEstaAssinado and
 * obterUsuariosQueAssinaramArquivo for failures during signature queries.
 */
package br.com.fenlavel.api.exception;

public class VerificaAssinaturaDocumentoException extends Exception {

	/**
	 * Changing this value makes instances serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	public VerificaAssinaturaDocumentoException() {
		super();
	}

	public VerificaAssinaturaDocumentoException(String message, Throwable cause, boolean enableSuppression,
			boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	/**
	 * The cause stays reachable through getCause.
	 */
	public VerificaAssinaturaDocumentoException(String message, Throwable cause) {
		super(message, cause);
	}

	public VerificaAssinaturaDocumentoException(String message) {
		super(message);
	}

	public VerificaAssinaturaDocumentoException(Throwable cause) {
		super(cause);
	}

}
