/*
 * Wraps the folder business object from getPastaBO() with argument checks, and rethrows
 * RemoteException and NotAuthorizedException as PastaException. Several methods substitute the
 * system profile from ECMFactory.profile().criarProfileAtosBPM() when no profile is given.
 * Creating a folder is a two-step flow: criarPasta returns a CriaPastaImpl, the caller sets name,
 * description, parent and read-only through its chained setters, and salvar then builds a
 * PastaBuilder, creates the folder remotely and reloads it by the returned id.
 */
package br.com.fenlavel.api.ecm;

import br.com.docsys.ecm.client.builder.document.PastaBuilder;
import br.com.docsys.ecm.client.dto.Profile;
import br.com.docsys.ecm.client.dto.document.Pasta;
import br.com.docsys.ecm.client.exception.NotAuthorizedException;
import br.com.fenlavel.api.ecm.interfaces.PastaInterface;
import br.com.fenlavel.api.exception.IdInvalidoException;
import br.com.fenlavel.api.exception.NomeInvalidoException;
import br.com.fenlavel.api.exception.PastaException;
import br.com.fenlavel.api.exception.ProfileException;
import br.com.fenlavel.api.factory.BusinessFactoryAPI;
import br.com.fenlavel.api.factory.ECMFactory;

import java.rmi.RemoteException;
import java.util.List;

public class PastaImpl extends BusinessFactoryAPI implements PastaInterface {
	
	@Override
	public Pasta buscar(Long id) throws PastaException, IdInvalidoException {
		
		if(id == null){
			throw new IdInvalidoException("É necessário informar o ID da pasta que deseja buscar.");
		}
		
		// The business object takes a typed PastaId rather than the raw Long.
		Pasta.PastaId pid = new Pasta.PastaId(id);
		
		Pasta pasta = null;
		
		try {
			pasta = getPastaBO().getPastaById(pid);
		} catch (RemoteException ex) {
			throw new PastaException("Ocorreu um erro desconhecido ao buscar uma pasta no banco de dados.", ex);
		}		
		
		return pasta;
	}	
	
	@Override
	public List<Pasta> buscar(Profile profile, String nome) throws ProfileException, PastaException, IdInvalidoException {		
		if(nome==null || nome.trim().isEmpty()){
			throw new IdInvalidoException("É necessário informar o NOME da pasta que deseja buscar.");
		}
		
		List<Pasta> pastas = null;
		
		// The fallback profile is built remotely, so this step can throw ProfileException before
		// the search runs.
		if(profile == null){
			profile = ECMFactory.profile().criarProfileAtosBPM();
		}
		
		try {
			pastas = getPastaBO().getPastaByName(profile, nome);
		} catch (RemoteException ex) {
			throw new PastaException("Ocorreu um erro desconhecido ao buscar uma pasta no banco de dados.", ex);
		}		
		
		return pastas;
	}
	
	@Override
	public List<Pasta> buscarLike(Profile profile, String nome) throws PastaException, IdInvalidoException, ProfileException {
		
		if(nome==null || nome.trim().isEmpty()){
			throw new IdInvalidoException("É necessário informar o NOME da pasta que deseja buscar.");
		}
		
		List<Pasta> pastas = null;
		
		if(profile == null){
			profile = ECMFactory.profile().criarProfileAtosBPM();
		}
		
		try {
			pastas = getPastaBO().getPastaByNameLike(profile, nome);
		} catch (RemoteException ex) {
			throw new PastaException("Ocorreu um erro desconhecido ao buscar uma pasta no banco de dados.", ex);
		}		
		
		return pastas;
	}

	@Override
	public void renomear(Long id, String nome) throws ProfileException, IdInvalidoException, NomeInvalidoException, PastaException {
		renomear(ECMFactory.profile().criarProfileAtosBPM(), id, nome);		
	}

	@Override
	public void renomear(Profile profile, Long id, String nome) throws ProfileException, IdInvalidoException, NomeInvalidoException, PastaException {		
		
		if(id == null){
			throw new IdInvalidoException("É necessário informar o ID da pasta que deseja renomear.");
		}
		
		// Unlike the search methods, this check does not trim, so a name of spaces passes and is
		// sent as is.
		if(nome == null || nome.isEmpty()){
			throw new NomeInvalidoException("É necessário informar um nome para renomear a pasta que deseja renomear.");
		} else {
			Pasta.PastaId idPasta = new Pasta.PastaId(id);
			if(profile == null){
				profile = ECMFactory.profile().criarProfileAtosBPM();
			}
			try {
				getPastaBO().renamePasta(profile, idPasta, nome);
			} catch (RemoteException ex) {				
				throw new PastaException("Ocorreu um erro desconhecido ao renomear a pasta.", ex);
			} catch (NotAuthorizedException e) {
				throw new PastaException("O profile atual não está autorizado a executar essa operação.", e);
			}
		}

		
	}
	
	@Override
	public void excluir(Profile profile, Long id) throws PastaException, ProfileException, IdInvalidoException, NomeInvalidoException {
		
		if(id == null || id == 0){
			throw new IdInvalidoException("É necessário informar o ID da pasta que deseja excluir.");
		}		
		
		
		Pasta.PastaId idPasta = new Pasta.PastaId(id);
		try {
			getPastaBO().excluir(profile, idPasta);
		} catch (RemoteException ex) {				
			throw new PastaException("Ocorreu um erro desconhecido ao renomear a pasta.", ex);
		} catch (NotAuthorizedException e) {
			throw new PastaException("O profile atual não está autorizado a executar essa operação.", e);
		}
			
				
	}
	
	@Override
	public void excluir(Long id) throws PastaException, ProfileException, IdInvalidoException, NomeInvalidoException {		
		excluir(ECMFactory.profile().criarProfileAtosBPM(), id);
	}	
	
	@Override
	public CriaPasta criarPasta(Profile profile) {
		return new CriaPastaImpl(profile);
	}

	@Override
	public CriaPasta criarPasta() throws ProfileException {
		Profile profile = ECMFactory.profile().criarProfileAtosBPM();
		return new CriaPastaImpl(profile);
	}
	
	/**
	 * This is an inner class rather than a static one, so salvar can call getPastaBO() and
	 * buscar(Long) on the enclosing PastaImpl.
	 */
	class CriaPastaImpl implements CriaPasta
	{
		private Profile profile;
		private String nomePasta;
		private String descricaoPasta;
		private Long idPaiPasta;
		/**
		 * This flag can only be switched on, through somenteLeitura().
		 */
		private boolean somenteLeitura = false;

		public CriaPastaImpl(Profile profile) {
			this.profile = profile;
		}

		@Override
		public Pasta salvar() throws ProfileException, PastaException, IdInvalidoException {
			Pasta pasta = null;
			PastaBuilder novaPasta = new PastaBuilder();
			if(idPaiPasta != null && idPaiPasta > 0)
			{
				// The parent is loaded through buscar(Long), so its remote failures become
				// PastaException. A parent the lookup cannot find leads to IdInvalidoException.
				Pasta pastaPai = buscar(idPaiPasta);
				if (pastaPai == null) {
					throw new IdInvalidoException("É necessário informar um ID válido da pasta pai.");
				}
				
				novaPasta.setParentId(pastaPai.getId());
				novaPasta.setRoot(false);
				// Verifica se a pasta pai é somente leitura
				if (pastaPai.isPublicReadOnly()) {
					novaPasta.setPublicReadOnly(true);
				} else {
					// A pasta pai não é somente leitura, mas a nova pasta é
					if (this.somenteLeitura) {
						throw new PastaException("Pastas somente leitura devem ter um pai somente leitura.");
					}
				}
			}
			else
			{
				// Como não existe uma pasta pai, trata como a pasta raiz
				novaPasta.setRoot(true);
				// For a root folder the read-only state is taken directly from the builder flag.
				novaPasta.setPublicReadOnly(this.somenteLeitura);
			}
			
			novaPasta.setName(nomePasta);
			novaPasta.setDesc(descricaoPasta);
			novaPasta.setAuthor(profile);
			
			try {
				// createPasta returns only the new id, so a second call reloads the full Pasta to
				// return it.
				Pasta.PastaId pastaId = getPastaBO().createPasta(profile, novaPasta);
				pasta = getPastaBO().getPastaById(pastaId);
			} catch (RemoteException ex) {				
				throw new PastaException("Ocorreu um erro desconhecido ao salvar a pasta criada no banco de dados.", ex);
			} catch (NotAuthorizedException e) {
				throw new PastaException("O profile atual não está autorizado a executar essa operação.", e);
			}

			return pasta;
		}

		@Override
		public CriaPasta comNome(String nomePasta) {
			this.nomePasta = nomePasta;
			return this;
		}

		@Override
		public CriaPasta comDescricao(String descricao) {
			this.descricaoPasta = descricao;
			return this;
		}
		
		@Override
		public CriaPasta comPai(Long idPai) {
			this.idPaiPasta = idPai;
			return this;
		}

		@Override
		public CriaPasta somenteLeitura() {
			this.somenteLeitura = true;
			return this;
		}
	}
}
