/*
 * Obtains remote business-object stubs for the ECM layer over Java RMI. Connection settings sit in
 * one Properties instance: each getter passes its binding name to getRegistry, which picks a host
 * and port from those settings, then looks the same name up in the registry found there. The stub
 * is stored in a per-BO field and returned. The getters look up again on every call instead of
 * reusing the stored field, and they clear the field when the lookup fails.
 */
package br.com.fenlavel.factory;

import br.com.fenlavel.control.factory.ecm.BusinessFactoryECMInterface;
import br.com.fenlavel.control.interfaces.ecm.ConfigurationBOInterface;
import br.com.fenlavel.control.interfaces.ecm.DocFileBOInterface;
import br.com.fenlavel.control.interfaces.ecm.DocTemplateBOInterface;
import br.com.fenlavel.control.interfaces.ecm.DocumentBOInterface;
import br.com.fenlavel.control.interfaces.ecm.FileContentBOInterface;
import br.com.fenlavel.control.interfaces.ecm.GroupAuthorizationBOInterface;
import br.com.fenlavel.control.interfaces.ecm.GrupoTemplateBOInterface;
import br.com.fenlavel.control.interfaces.ecm.ParametroECMBOInterface;
import br.com.fenlavel.control.interfaces.ecm.PastaBOInterface;
import br.com.fenlavel.control.interfaces.ecm.ProfileAuthorizationBOInterface;
import br.com.fenlavel.control.interfaces.ecm.ProfileBOInterface;
import br.com.fenlavel.control.interfaces.ecm.SignatureServiceBOInterface;

import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.Properties;

@Deprecated
public class BusinessFactoryECM implements BusinessFactoryECMInterface{

	private static final long serialVersionUID = 1L;

	/**
	 * Only getRegistry reads or writes this field. Callers use its return value and never read the
	 * static directly.
	 */
	private static Registry REGISTRY;

	/**
	 * Keys read from here are "ecm.rmi.porta", "ecm.rmi.ip", and each BO binding name, which acts
	 * as a host override for that BO alone.
	 */
	Properties parametrosConfiguracaoRMI = null;

	/**
	 * Defaults to port 8025 on the loopback host. Passing new Properties to
	 * setParametrosConfiguracaoRMI replaces these entries rather than merging with them.
	 */
	public BusinessFactoryECM() {
		Properties properties = new Properties();
		// Values must be Strings, because getPropriedadeRMIByName casts whatever it gets to
		// String.
		properties.put("ecm.rmi.porta","8025");
		properties.put("ecm.rmi.ip","127.0.0.1");
		setParametrosConfiguracaoRMI(properties);
	}

	/**
	 * Resolves the registry for one BO. The host comes from the property named by daoProp (the
	 * BO's binding name), then "ecm.rmi.ip", then 127.0.0.1. Every call overwrites the static
	 * REGISTRY, which all instances share.
	 */
	protected Registry getRegistry(String daoProp) throws RemoteException
	{
		// Default port. It is used only when the chosen host value carries no port of its own.
		String portaRMI = getPropriedadeRMIByName("ecm.rmi.porta");		
		
		try {
			// The binding name doubles as a property key. For example, setting "DocumentBO" to
			// "hostA" sends only DocumentBO lookups to hostA, while every other BO still uses
			// ecm.rmi.ip.
			String daoIP = getPropriedadeRMIByName(daoProp);
			
			
			// An empty value counts as unset, so the next source is tried.
			if(daoIP == null || "".equals(daoIP)){
				daoIP = getPropriedadeRMIByName("ecm.rmi.ip");
			}

			
			if(daoIP == null || "".equals(daoIP)){
				daoIP = "127.0.0.1";
			}
						
			//Talvez a porta esteja junto com o IP
			if(daoIP.contains(",")){
				// Example: "hostA,9000" gives host "hostA" and port "9000", overriding
				// ecm.rmi.porta. Parts are not trimmed, so "hostA, 9000" yields " 9000", which
				// Integer.valueOf rejects. "hostA," splits to a single element, so reading index 1
				// throws ArrayIndexOutOfBoundsException. Anything after a second comma is dropped.
				String[] ipporta = daoIP.split(",");
				daoIP = ipporta[0];
				portaRMI = ipporta[1];
			}

			// The port must parse as an int. A missing or non-numeric port raises
			// NumberFormatException, which is not caught here.
			REGISTRY = LocateRegistry.getRegistry(daoIP,Integer.valueOf(portaRMI));
			

		} catch (RemoteException e) {
			// LocateRegistry.getRegistry builds the reference without contacting the host, so an
			// unreachable host usually surfaces later at lookup in the calling getter rather than
			// here. The exception is rethrown after printing, so the caller still sees it.
			e.printStackTrace();
			throw e;
		}
		return REGISTRY;
	}

	/**
	 * Also used as the property key for the per-BO host override. It is public, static and not
	 * final, so assigning it changes the key getRegistry reads but not the lookup literal below.
	 */
	public static String DOC_TEMPLATE_BO_RMI = "DocTemplateBO";
	/**
	 * Holds the stub from the last successful lookup. It is null before the first call and after
	 * any failed one.
	 */
	private DocTemplateBOInterface docTemplateBO = null;

	/**
	 * Every BO getter follows this pattern. It resolves the registry twice, once for the check and
	 * once for the lookup. A name that is not bound becomes a RemoteException. On RemoteException
	 * the field is cleared, the trace is printed and the exception is rethrown.
	 */
	@Override
	public DocTemplateBOInterface getDocTemplateBO() throws RemoteException {
		try {
			// Each of the two getRegistry calls rereads the properties. If they change between the
			// check and the lookup, the lookup can go to a different host than the one checked.
			if (this.getRegistry(DOC_TEMPLATE_BO_RMI) != null) {
				try 
				{

					// The lookup name is a literal that matches DOC_TEMPLATE_BO_RMI. Keep the two
					// in step when renaming.
					docTemplateBO = ((DocTemplateBOInterface) this.getRegistry(DOC_TEMPLATE_BO_RMI).lookup("DocTemplateBO"));
				} catch (NotBoundException e) 
				{
					// Wrapping keeps the signature to RemoteException alone and routes the unbound
					// case through the outer catch, which clears the field.
					throw new RemoteException(e.getMessage(), e);
				}
			}		
			// The cast runs at lookup time. A bound object that does not implement the interface
			// throws ClassCastException, which neither catch handles, so the field keeps its
			// previous value.
			return docTemplateBO;
		} catch (RemoteException e) {
			// Clearing ensures a failed call leaves no stub from an earlier success in the field.
			docTemplateBO = null;
			e.printStackTrace();
			throw e;
		}
	}

	public static String DOCUMENT_BO_RMI = "DocumentBO";
	private DocumentBOInterface documentBO = null;

	/**
	 * Same pattern as getDocTemplateBO, with binding name and property key "DocumentBO".
	 */
	@Override
	public DocumentBOInterface getDocumentBO() throws RemoteException {
		try {
			if (this.getRegistry(DOCUMENT_BO_RMI) != null) {
				try 
				{
					documentBO = ((DocumentBOInterface) this.getRegistry(DOCUMENT_BO_RMI).lookup("DocumentBO"));
				} catch (NotBoundException e) 
				{
					throw new RemoteException(e.getMessage(), e);
				}
			}		
			return documentBO;
		} catch (RemoteException e) {
			documentBO = null;
			e.printStackTrace();
			throw e;
		}
	}

	public static String FILECONTENT_BO_RMI = "FileContentBO";
	private FileContentBOInterface fileContentBO = null;

	/**
	 * Same pattern, with binding name and property key "FileContentBO".
	 */
	@Override
	public FileContentBOInterface getFileContentBO() throws RemoteException {
		try {
			if (this.getRegistry(FILECONTENT_BO_RMI) != null) {
				try 
				{
					fileContentBO = ((FileContentBOInterface) this.getRegistry(FILECONTENT_BO_RMI).lookup("FileContentBO"));
				} catch (NotBoundException e) 
				{
					throw new RemoteException(e.getMessage(), e);
				}
			}		
			return fileContentBO;
		} catch (RemoteException e) {
			fileContentBO = null;
			e.printStackTrace();
			throw e;
		}
	}

	public static String PASTA_BO_RMI = "PastaBO";
	private PastaBOInterface pastaBO = null;

	/**
	 * Same pattern, with binding name and property key "PastaBO".
	 */
	@Override
	public PastaBOInterface getPastaBO() throws RemoteException {
		try {
			if (this.getRegistry(PASTA_BO_RMI) != null) {
				try 
				{
					pastaBO = ((PastaBOInterface) this.getRegistry(PASTA_BO_RMI).lookup("PastaBO"));
				} catch (NotBoundException e) 
				{
					throw new RemoteException(e.getMessage(), e);
				}
			}		
			return pastaBO;
		} catch (RemoteException e) {
			pastaBO = null;
			e.printStackTrace();
			throw e;
		}
	}

	public static String CONFIGURATION_BO_RMI = "ConfigurationBO";
	private ConfigurationBOInterface configurationBO = null;

	/**
	 * Same pattern, with binding name and property key "ConfigurationBO".
	 */
	@Override
	public ConfigurationBOInterface getConfigurationBO() throws RemoteException {
		try {
			if (this.getRegistry(CONFIGURATION_BO_RMI) != null) {
				try 
				{
					configurationBO = ((ConfigurationBOInterface) this.getRegistry(CONFIGURATION_BO_RMI).lookup("ConfigurationBO"));
				} catch (NotBoundException e) 
				{
					throw new RemoteException(e.getMessage(), e);
				}
			}		
			return configurationBO;
		} catch (RemoteException e) {
			configurationBO = null;
			e.printStackTrace();
			throw e;
		}
	}

	public static String PROFILE_BO_RMI = "ProfileBO";
	private ProfileBOInterface profileBO = null;

	/**
	 * Same pattern, with binding name and property key "ProfileBO".
	 */
	@Override
	public ProfileBOInterface getProfileBO() throws RemoteException {
		try {
			if (this.getRegistry(PROFILE_BO_RMI) != null) {
				try 
				{
					profileBO = ((ProfileBOInterface) this.getRegistry(PROFILE_BO_RMI).lookup("ProfileBO"));
				} catch (NotBoundException e) 
				{
					throw new RemoteException(e.getMessage(), e);
				}
			}		
			return profileBO;
		} catch (RemoteException e) {
			profileBO = null;
			e.printStackTrace();
			throw e;
		}
	}

	public static String DOC_FILE_BO_RMI = "DocFileBO";
	private DocFileBOInterface docFileBO = null;

	/**
	 * Same pattern, with binding name and property key "DocFileBO".
	 */
	@Override
	public DocFileBOInterface getDocFileBO() throws RemoteException {
		try {
			if (this.getRegistry(DOC_FILE_BO_RMI) != null) {
				try 
				{
					docFileBO = ((DocFileBOInterface) this.getRegistry(DOC_FILE_BO_RMI).lookup("DocFileBO"));
				} catch (NotBoundException e) 
				{
					throw new RemoteException(e.getMessage(), e);
				}
			}		
			return docFileBO;
		} catch (RemoteException e) {
			docFileBO = null;
			e.printStackTrace();
			throw e;
		}
	}

	public static String PROFILE_AUTHORIZATION_BO_RMI = "ProfileAuthorizationBO";
	private ProfileAuthorizationBOInterface profileAuthorizationBO = null;

	/**
	 * Same pattern, with binding name and property key "ProfileAuthorizationBO".
	 */
	@Override
	public ProfileAuthorizationBOInterface getProfileAuthorizationBO() throws RemoteException {
		try {
			if (this.getRegistry(PROFILE_AUTHORIZATION_BO_RMI) != null) {
				try 
				{
					profileAuthorizationBO = ((ProfileAuthorizationBOInterface) this.getRegistry(PROFILE_AUTHORIZATION_BO_RMI).lookup("ProfileAuthorizationBO"));
				} catch (NotBoundException e) 
				{
					throw new RemoteException(e.getMessage(), e);
				}
			}		
			return profileAuthorizationBO;
		} catch (RemoteException e) {
			profileAuthorizationBO = null;
			e.printStackTrace();
			throw e;
		}
	}

	public static String GROUP_AUTHORIZATION_BO_RMI = "GroupAuthorizationBO";
	private GroupAuthorizationBOInterface groupAuthorizationBO = null;

	/**
	 * Same pattern, with binding name and property key "GroupAuthorizationBO".
	 */
	@Override
	public GroupAuthorizationBOInterface getGroupAuthorizationBO() throws RemoteException {
		try {
			if (this.getRegistry(GROUP_AUTHORIZATION_BO_RMI) != null) {
				try 
				{
					groupAuthorizationBO = ((GroupAuthorizationBOInterface) this.getRegistry(GROUP_AUTHORIZATION_BO_RMI).lookup("GroupAuthorizationBO"));
				} catch (NotBoundException e) 
				{
					throw new RemoteException(e.getMessage(), e);
				}
			}		
			return groupAuthorizationBO;
		} catch (RemoteException e) {
			groupAuthorizationBO = null;
			e.printStackTrace();
			throw e;
		}
	}

	public static String PARAMETRO_ECMBO_RMI = "ParametroECMBO";
	private ParametroECMBOInterface parametroECMBO = null;

	public ParametroECMBOInterface getParametroECMBO() throws RemoteException {
		try {
			if (this.getRegistry(PARAMETRO_ECMBO_RMI) != null) {
				try 
				{
					parametroECMBO = ((ParametroECMBOInterface) this.getRegistry(PARAMETRO_ECMBO_RMI).lookup("ParametroECMBO"));
				} catch (NotBoundException e) 
				{
					throw new RemoteException(e.getMessage(), e);
				}
			}		
			return parametroECMBO;
		} catch (RemoteException e) {
			parametroECMBO = null;
			e.printStackTrace();
			throw e;
		}
	}

	public static String GRUPO_TEMPLATE_BO_RMI = "GrupoTemplateBO";
	private GrupoTemplateBOInterface grupoTemplateBO = null;

	public GrupoTemplateBOInterface getGrupoTemplateBO() throws RemoteException {
		try {
			if (this.getRegistry(GRUPO_TEMPLATE_BO_RMI) != null) {
				try 
				{
					grupoTemplateBO = ((GrupoTemplateBOInterface) this.getRegistry(GRUPO_TEMPLATE_BO_RMI).lookup("GrupoTemplateBO"));
				} catch (NotBoundException e) 
				{
					throw new RemoteException(e.getMessage(), e);
				}
			}		
			return grupoTemplateBO;
		} catch (RemoteException e) {
			grupoTemplateBO = null;
			e.printStackTrace();
			throw e;
		}
	}

	public static String SIGNATURE_SERVICE_BO_RMI = "SignatureServiceBO";
	private SignatureServiceBOInterface signatureServiceBO = null;

	/**
	 * Same pattern, with binding name and property key "SignatureServiceBO".
	 */
	@Override
	public SignatureServiceBOInterface getSignatureServiceBO() throws RemoteException {
		try {
			if (this.getRegistry(SIGNATURE_SERVICE_BO_RMI) != null) {
				try 
				{
					signatureServiceBO = ((SignatureServiceBOInterface) this.getRegistry(SIGNATURE_SERVICE_BO_RMI).lookup("SignatureServiceBO"));
				} catch (NotBoundException e) 
				{
					throw new RemoteException(e.getMessage(), e);
				}
			}		
			return signatureServiceBO;
		} catch (RemoteException e) {
			signatureServiceBO = null;
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * Never returns null. A null set earlier is replaced by an empty Properties.
	 */
	public Properties getParametrosConfiguracaoRMI()
	{
		if (parametrosConfiguracaoRMI == null) {
			parametrosConfiguracaoRMI = new Properties();
		}
		return parametrosConfiguracaoRMI;
	}


	public void setParametrosConfiguracaoRMI(Properties parametrosConfiguracaoRMI) 
	{
		// The reference is stored as given, so later changes to the caller's Properties affect
		// subsequent lookups. Passing null leaves no port at all: unless a host value carries
		// ",port", getRegistry calls Integer.valueOf(null), which throws NumberFormatException.
		this.parametrosConfiguracaoRMI = parametrosConfiguracaoRMI;
	}

	/**
	 * Every property read in this class goes through here. An absent key returns null, which
	 * getRegistry treats the same as an empty value.
	 */
	private String getPropriedadeRMIByName(String nome)
	{
		// Uses get rather than getProperty, so Properties defaults are not consulted. A non-String
		// value throws ClassCastException.
		return (String)getParametrosConfiguracaoRMI().get(nome);
	}


}
