/*
 * Stand-in for the interfaces of the ECM server's business objects, which are not to be had: only
 * the members that the project calls, written from its callers.
 */
package br.com.fenlavel.control.interfaces.ecm;

import br.com.docsys.ecm.client.builder.document.PastaBuilder;
import br.com.docsys.ecm.client.dto.Profile;
import br.com.docsys.ecm.client.dto.document.Pasta;
import br.com.docsys.ecm.client.exception.NotAuthorizedException;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

public interface PastaBOInterface extends Remote {

	Pasta getPastaById(Pasta.PastaId id) throws RemoteException;

	List<Pasta> getPastaByName(Profile profile, String name) throws RemoteException;

	List<Pasta> getPastaByNameLike(Profile profile, String name) throws RemoteException;

	Pasta.PastaId createPasta(Profile profile, PastaBuilder builder) throws RemoteException, NotAuthorizedException;

	void renamePasta(Profile profile, Pasta.PastaId id, String name) throws RemoteException, NotAuthorizedException;

	/**
	 * Deletes the folder with its subfolders.
	 */
	void excluir(Profile profile, Pasta.PastaId id) throws RemoteException, NotAuthorizedException;
}
