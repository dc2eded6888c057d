/*
 * Finds ECM profiles by name or login, as a list or as one match, and builds one through
 * criarProfileAtosBPM.
 */
package br.com.fenlavel.api.ecm.interfaces;

import br.com.docsys.ecm.client.dto.Profile;
import br.com.fenlavel.api.exception.ProfileException;

import java.util.List;

public interface IProfile {

	Profile criarProfileAtosBPM() throws ProfileException;

	List<Profile> buscarPorNome(String nomeOuLogin) throws ProfileException;
	
	Profile buscarPorNomeLogin(String nomeOuLogin) throws ProfileException;
}
