/*
 * A general checked exception for document operations. It is declared by excluir, lerArquivo,
 * adicionarDocumentoNaPasta and both document builders' salvar methods.
 */
package br.com.fenlavel.api.exception;

public class DocumentoException extends Exception{

	private static final long serialVersionUID = -2907373639514247973L;
	
	public DocumentoException() {
		super();
	}

	public DocumentoException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	public DocumentoException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * A message-only instance has no cause, so use the two-argument form to keep the underlying
	 * error.
	 */
	public DocumentoException(String message) {
		super(message);
	}

	public DocumentoException(Throwable cause) {
		super(cause);
	}
	

}
