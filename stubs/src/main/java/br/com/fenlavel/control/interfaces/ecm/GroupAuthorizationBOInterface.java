/*
 * Stand-in for the interfaces of the ECM server's business objects, which are not to be had: only
 * the members that the project calls, written from its callers.
 */
package br.com.fenlavel.control.interfaces.ecm;

import java.rmi.Remote;

public interface GroupAuthorizationBOInterface extends Remote {
}
