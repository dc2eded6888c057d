/*
 * Hand-run driver for the ECM client API, reaching every service through ECMFactory. main grants
 * EDICAO access on a template id: it passes an anonymous admin profile, then a profile built for
 * the admin identity "adm". main_ runs a longer sequence: document uploads, a parent folder with
 * four children that is fetched, deleted and fetched again, a bulk upload of a directory, a folder
 * created and deleted, then a document with metadata, a file read, a rename and more folders. Each
 * stage sits in its own try, so one failure prints a trace and the next stage still runs.
 */
package br.com.fenlavel.api.ecm;

import br.com.docsys.ecm.client.builder.ProfileBuilder;
import br.com.docsys.ecm.client.dto.Profile;
import br.com.docsys.ecm.client.dto.document.Pasta;
import br.com.docsys.ecm.client.dto.template.DocTemplateAccessType;
import br.com.docsys.ecm.client.dto.template.DocTemplateBase;
import br.com.fenlavel.api.exception.ArquivoInvalidoException;
import br.com.fenlavel.api.exception.ArquivoNaoEncontratoException;
import br.com.fenlavel.api.exception.CodigoArquivoInvalidoException;
import br.com.fenlavel.api.exception.ConteudoDocumentoException;
import br.com.fenlavel.api.exception.CriaDocumentoException;
import br.com.fenlavel.api.exception.DocumentoException;
import br.com.fenlavel.api.exception.IdInvalidoException;
import br.com.fenlavel.api.exception.NomeInvalidoException;
import br.com.fenlavel.api.exception.PastaException;
import br.com.fenlavel.api.exception.ProfileException;
import br.com.fenlavel.api.exception.TemplateException;
import br.com.fenlavel.api.exception.TemplateNaoEncontradoException;
import br.com.fenlavel.api.factory.ECMFactory;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class DocumentTest {
	
	public static void main(String[] args) {
		try {
			
			String admin = "adm";
			Profile profileAnonimo = Profile.createAnonymousAdminAccess();
		
			
			// The builder sets the actor as admin identity with the login "adm" before build()
			// yields the Profile.
			Profile profile = new ProfileBuilder().setActorAsAdminIdentity(admin).build();
			DocTemplateBase.DocTemplateId id = new DocTemplateBase.DocTemplateId(24l);
			
			ECMFactory.profile().criarAcessoProfileTemplate(profileAnonimo, profile , id, DocTemplateAccessType.EDICAO);
						
		} catch (Exception e) {
			
			// The catch is broad so that any failure prints only its message, and the end marker
			// below prints in every case.
			System.out.println("Erro " + e.getMessage());
			
		}
		
		System.out.println("----- end");
	}
	
	/**
	 * The trailing underscore means the JVM never starts here; it runs only when called
	 * explicitly.
	 */
	public static void main_(String[] args) {	 
	 
		try {
			
			// Arquivo
			File arquivoImg = new File("c:\\temp\\test.properties");
			ECMFactory.documento().criarDocumento(arquivoImg, 3L).salvar();
		
			// ============== Pasta ==========
			Profile profile = ECMFactory.profile().buscarPorNomeLogin("adm"); 
			
			// The parent must be saved first: each child's comPai takes the id that only the saved
			// Pasta returned by salvar carries.
			Pasta pai = ECMFactory.pasta().criarPasta(profile).comNome("XXX - Pai").comDescricao("Descrição qualquer aqui").salvar();
			
			Pasta subPasta1 = ECMFactory.pasta().criarPasta(profile).comNome("XXX - Filho 0").comPai(pai.getId().getValue()).comDescricao("Descrição qualquer aqui").salvar();
			Pasta subPasta2 = ECMFactory.pasta().criarPasta(profile).comNome("XXX - Filho 1").comPai(pai.getId().getValue()).comDescricao("Descrição qualquer aqui").salvar();
			Pasta subPasta3 = ECMFactory.pasta().criarPasta(profile).comNome("XXX - Filho 2").comPai(pai.getId().getValue()).comDescricao("Descrição qualquer aqui").salvar();
			Pasta subPasta4 = ECMFactory.pasta().criarPasta(profile).comNome("XXX - Filho 3").comPai(pai.getId().getValue()).comDescricao("Descrição qualquer aqui").salvar();

			Pasta buscar = ECMFactory.pasta().buscar(pai.getId().getValue());
			
			
			ECMFactory.pasta().excluir(buscar.getId().getValue());
			
			
			// Re-reads the id just deleted; whatever the service does on a missing folder is
			// handled by the catch below.
			buscar = ECMFactory.pasta().buscar(pai.getId().getValue());
			
		} catch (Exception e) {
			
			e.printStackTrace();
		}
		
	    
		
		File file = new File("c:\\temp\\teste");
		// The directory check guards listFiles; each file gets its own try, so one rejected file
		// does not stop the rest.
		if(file.isDirectory()){
			
			File[] listFiles = file.listFiles();
			for (File file2 : listFiles) {
				
				try {
					
					ECMFactory.documento().criarDocumento(file2, 1l).salvar();
					
				} catch (ConteudoDocumentoException | DocumentoException
						| ProfileException | CriaDocumentoException
						| ArquivoInvalidoException | ArquivoNaoEncontratoException
						| TemplateNaoEncontradoException | TemplateException e) {
					 
				    e.printStackTrace();
				}
			}
			
		}
		try {
			
		      // ============== Pasta ==========
			Pasta subPasta =  ECMFactory.pasta().criarPasta().comNome("1Rafael").comDescricao("Descrição qualquer aqui").salvar();
			
			Pasta buscar = ECMFactory.pasta().buscar(subPasta.getId().getValue());
			
			ECMFactory.pasta().excluir(buscar.getId().getValue());
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			
				// Resto
			   Map<String, String> metadados = new HashMap<>();
			   metadados.put("Texto Temp", "Exemplo");
			   metadados.put("Inteiro Temp", "19");
			   metadados.put("Monetário Temp","10.25");
			   metadados.put("Data Temp", String.valueOf(new Date().getTime()));

			   metadados.put("Unidade", "Unidade Bauru");
			   
			   File arquivoImg1 = new File("c:\\temp\\test.properties");
			   // criarMetadados is chained between criarDocumento and salvar, because salvar is
			   // the step that yields the Document.
			   ECMFactory.documento().criarDocumento(arquivoImg1, 2L).criarMetadados(metadados).salvar();
			
			// Arquivo
			
			ECMFactory.documento().lerArquivo(arquivoImg1.getName());
			
			// Renomear
			 ECMFactory.pasta().renomear(3l, "Pasta renomeada");
			
		    Pasta buscarPasta =  ECMFactory.pasta().buscar(1l);
			
			// Subpasta
			
			Pasta subpasta =ECMFactory.pasta().criarPasta().comNome("Rafael").somenteLeitura().comPai(1l).salvar();
			Pasta pastaPai =ECMFactory.pasta().criarPasta().comNome("Nova pasta").comDescricao("Descrição qualquer aqui").comPai(2l).salvar();

			
		} catch (ConteudoDocumentoException | DocumentoException
				| ProfileException | CriaDocumentoException
				| ArquivoInvalidoException | ArquivoNaoEncontratoException
				| TemplateNaoEncontradoException | TemplateException | CodigoArquivoInvalidoException e) {
			   
			// The four catches that follow only print the stack trace as well; they differ just in
			// exception type.
			e.printStackTrace();
		} catch (PastaException e) {
		
			e.printStackTrace();
		} catch (IdInvalidoException e) {
		 
			e.printStackTrace();
		} catch (NomeInvalidoException e) {
		   
			e.printStackTrace();
		}
		
	}
	
	@Test
	public void buscaArquivoNoEcmPeloCodigo(){
	}
}
