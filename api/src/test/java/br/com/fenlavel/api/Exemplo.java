/*
 * Each object created feeds the next: the BPM profile authors the folder, category and template,
 * the template id types the document, and the document is then linked into the folder, checked
 * there and its stored file streamed back to standard output.
 */
package br.com.fenlavel.api;

import br.com.docsys.ecm.client.dto.Profile;
import br.com.docsys.ecm.client.dto.document.Document;
import br.com.docsys.ecm.client.dto.document.Pasta;
import br.com.docsys.ecm.client.dto.template.Categoria;
import br.com.docsys.ecm.client.dto.template.DocTemplate;
import br.com.fenlavel.api.factory.ECMFactory;

import java.io.File;
import java.io.InputStream;

/**
 * Exemplo do README, com o servidor ECM no ar: guarda o arquivo dado como documento numa pasta nova
 * e lê o seu conteúdo de volta.
 */
public class Exemplo {

	public static void main(String[] args) throws Exception {
		Profile profile = ECMFactory.profile().criarProfileAtosBPM();
		System.out.println("Profile: " + profile.getName());

		Pasta pasta = ECMFactory.pasta().criarPasta(profile).comNome("Exemplos").comDescricao("Pasta do exemplo").salvar();
		System.out.println("Pasta criada: " + pasta.getId().getValue() + " " + pasta.getName());

		Categoria categoria = ECMFactory.categoria().criarCategoria(profile).comNome("Exemplo").salvar();
		System.out.println("Categoria criada: " + categoria.getId().getValue() + " " + categoria.getNome());

		DocTemplate template = ECMFactory.template().criarTemplate(profile).comNome("Documento de exemplo").comCategoria(categoria).salvar();
		System.out.println("Template criado: " + template.getId().getValue() + " " + template.getName());

		// args[0] must name a readable file; run with no argument, this line fails after the
		// profile, folder, category and template already exist on the server.
		Document documento = ECMFactory.documento().criarDocumento(new File(args[0]), template.getId().getValue()).salvar();
		String uniqueId = documento.getDocFile().getUniqueId();
		System.out.println("Documento criado: " + documento.getId().getValue() + " " + documento.getName() + ", arquivo " + uniqueId);

		ECMFactory.documento().adicionarDocumentoNaPasta(profile, documento.getId(), pasta.getId());
		// The folder is fetched again by id instead of reusing the local object, so the printed
		// true or false shows what the server actually stored.
		System.out.println("Documento na pasta: " + ECMFactory.pasta().buscar(pasta.getId().getValue()).getDocumentos().contains(documento.getId()));

		System.out.println("Conteúdo lido de volta:");
		// Try-with-resources closes the content stream even if a read fails; bytes go out one at a
		// time through System.out.write, which does not flush by itself, hence the flush
		// afterwards.
		try (InputStream conteudo = ECMFactory.documento().lerArquivo(uniqueId)) {
			for (int b = conteudo.read(); b != -1; b = conteudo.read()) {
				System.out.write(b);
			}
		}
		System.out.flush();
	}
}
