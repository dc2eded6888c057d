/*
 * Declares document operations on the ECM client: creating documents from a File through a
 * builder, deleting them, reading their content, checking signatures and filing a document in a
 * folder. Creation has two phases. First, criarDocumento or criarDocumentoComIdentificador takes
 * the file and names the template, either by Long id or by String identifier. Then criarMetadados
 * attaches a map of values and salvar returns the Document. excluir and both signature queries
 * address a document by a String uniqueId, while adicionarDocumentoNaPasta takes typed Document
 * and Pasta ids.
 */
package br.com.fenlavel.api.ecm.interfaces;

import br.com.docsys.ecm.client.dto.Profile;
import br.com.docsys.ecm.client.dto.document.Document;
import br.com.docsys.ecm.client.dto.document.Pasta;
import br.com.fenlavel.api.exception.ArquivoInvalidoException;
import br.com.fenlavel.api.exception.ArquivoNaoEncontratoException;
import br.com.fenlavel.api.exception.CodigoArquivoInvalidoException;
import br.com.fenlavel.api.exception.ConteudoDocumentoException;
import br.com.fenlavel.api.exception.CriaDocumentoException;
import br.com.fenlavel.api.exception.DocumentoBloqueadoException;
import br.com.fenlavel.api.exception.DocumentoException;
import br.com.fenlavel.api.exception.PastaException;
import br.com.fenlavel.api.exception.ProfileException;
import br.com.fenlavel.api.exception.TemplateException;
import br.com.fenlavel.api.exception.TemplateNaoEncontradoException;
import br.com.fenlavel.api.exception.UniqueIdInvalidoException;
import br.com.fenlavel.api.exception.VerificaAssinaturaDocumentoException;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

public interface DocumentoInterface {

	/**
	 * This method declares no checked exceptions. Checked failures such as a missing file or an
	 * unknown template are declared only on salvar of the returned builder.
	 */
	CriaDocumento criarDocumento(File file, Long idTemplate);

	CriaDocumentoComIdentificador criarDocumentoComIdentificador(File file, String identificador);

	void excluir(String uniqueId) throws DocumentoBloqueadoException, DocumentoException;

	/**
	 * Looks up the content by ecmprcodigo, not by uniqueId. Whoever reads the returned InputStream
	 * is responsible for closing it.
	 */
	InputStream lerArquivo(String ecmprcodigo) throws ProfileException, ArquivoNaoEncontratoException, DocumentoException,
			CodigoArquivoInvalidoException;

	Boolean verificarSeDocumentoEstaAssinado(String uniqueId) throws VerificaAssinaturaDocumentoException,
			UniqueIdInvalidoException;

	String[] obterUsuariosQueAssinaramArquivo(String uniqueId) throws VerificaAssinaturaDocumentoException,
			UniqueIdInvalidoException;
	
	void adicionarDocumentoNaPasta(Profile profile, Document.DocumentId id, Pasta.PastaId pastaId) throws DocumentoException, PastaException;

	public interface CriaDocumento {

		CriaDocumento criarMetadados(Map<String, String> itensFormatados);

		Document salvar() throws ConteudoDocumentoException, DocumentoException, ProfileException,
				CriaDocumentoException, ArquivoInvalidoException, ArquivoNaoEncontratoException,
				TemplateNaoEncontradoException, TemplateException;

	}

	public interface CriaDocumentoComIdentificador {

		CriaDocumentoComIdentificador criarMetadados(Map<String, String> itensFormatados);

		Document salvar() throws ConteudoDocumentoException, DocumentoException, ProfileException,
				CriaDocumentoException, ArquivoInvalidoException, ArquivoNaoEncontratoException,
				TemplateNaoEncontradoException, TemplateException;

	}

}
