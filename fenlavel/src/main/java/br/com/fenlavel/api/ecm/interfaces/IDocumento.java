/*
 * Declares document operations. criarDocumento pairs a file with a template id and returns a
 * builder. lerArquivo returns an InputStream for a stored file named by a string.
 * adicionarDocumentoNaPasta places a document id into a target folder for a given profile.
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
import br.com.fenlavel.api.exception.DocumentoException;
import br.com.fenlavel.api.exception.PastaException;
import br.com.fenlavel.api.exception.ProfileException;
import br.com.fenlavel.api.exception.TemplateException;
import br.com.fenlavel.api.exception.TemplateNaoEncontradoException;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

public interface IDocumento {

	 /**
	  * Declares no checked exceptions, so problems with the file or template surface only when
	  * salvar is called.
	  */
	 CriaDocumento criarDocumento(File arquivo,Long template);
	 
	 InputStream lerArquivo(String hash)  throws ProfileException, ArquivoNaoEncontratoException, DocumentoException, CodigoArquivoInvalidoException;
	 
	 void adicionarDocumentoNaPasta(Profile admin, Document.DocumentId documentId,Pasta.PastaId target) throws DocumentoException, PastaException;

	static interface CriaDocumento {
   
		/**
		 * Keys name metadata fields and values are all strings, whatever the field type.
		 */
		CriaDocumento criarMetadados(Map<String, String> metadados);
		Document salvar()throws ConteudoDocumentoException ,DocumentoException , ProfileException , CriaDocumentoException , ArquivoInvalidoException, ArquivoNaoEncontratoException ,TemplateNaoEncontradoException ,TemplateException ;
	
	}
	 
}
