/*
 * Stand-in for the ECM server, which is not to be had: a small in-memory server that binds, in an RMI
 * registry on 127.0.0.1, the business objects that BusinessFactoryECM looks up and the ECM services
 * that EcmServiceWebUtils looks up, and does their work. Nothing is kept when it stops.
 */
package standin;

import br.com.docsys.ecm.client.builder.GroupDocTemplateAccessBuilder;
import br.com.docsys.ecm.client.builder.ProfileBuilder;
import br.com.docsys.ecm.client.builder.RestrictionByProfileMetaDataBuilder;
import br.com.docsys.ecm.client.builder.document.PastaBuilder;
import br.com.docsys.ecm.client.builder.template.CategoriaBuilder;
import br.com.docsys.ecm.client.builder.template.DocTemplateBuilder;
import br.com.docsys.ecm.client.dto.FileInsertion;
import br.com.docsys.ecm.client.dto.LongId;
import br.com.docsys.ecm.client.dto.Profile;
import br.com.docsys.ecm.client.dto.ProfileDocTemplateAccess;
import br.com.docsys.ecm.client.dto.document.DocMetaData;
import br.com.docsys.ecm.client.dto.document.Document;
import br.com.docsys.ecm.client.dto.document.Pasta;
import br.com.docsys.ecm.client.dto.file.DocFile;
import br.com.docsys.ecm.client.dto.file.DocFileFormato;
import br.com.docsys.ecm.client.dto.file.FileSession;
import br.com.docsys.ecm.client.dto.template.Categoria;
import br.com.docsys.ecm.client.dto.template.DocTemplate;
import br.com.docsys.ecm.client.dto.template.DocTemplateAccessType;
import br.com.docsys.ecm.client.dto.template.DocTemplateBase;
import br.com.docsys.ecm.client.exception.CategoriaNotFoundException;
import br.com.docsys.ecm.client.exception.DocTemplateLockException;
import br.com.docsys.ecm.client.exception.DocumentLockedException;
import br.com.docsys.ecm.client.exception.FileNotFoundInStorageException;
import br.com.docsys.ecm.client.exception.FileSessionNotFoundException;
import br.com.docsys.ecm.client.exception.IdentificadorExistsException;
import br.com.docsys.ecm.client.exception.MissingParamsException;
import br.com.docsys.ecm.client.exception.NotAuthorizedException;
import br.com.docsys.ecm.client.exception.SignActionException;
import br.com.docsys.ecm.client.service.DocTemplateService;
import br.com.docsys.ecm.client.service.DocumentService;
import br.com.docsys.ecm.client.service.FileContentService;
import br.com.docsys.ecm.client.service.GroupAuthorizationService;
import br.com.docsys.ecm.client.service.ProfileAuthorizationService;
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
import br.com.generalpurposeobjects.util.BeanExceptionErrors;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/**
 * Serves an in-memory ECM back end over RMI: one exported object implements every business-object
 * interface and most service interfaces, and iniciar must run first, because it creates the
 * registry on the loopback port, exports this object and a separate DocTemplateService on that
 * same port, and binds every lookup name. State lives in maps keyed by ids from proximoId, which
 * keeps one counter per class starting at 1, and most members that touch it synchronize on the
 * instance. A document's content goes through three steps: createDocument opens an upload session
 * in envios, writeContent appends bytes to it, and closeDocumentCreation moves the bytes into
 * conteudos under the file id and ends the session. Reading takes two steps: createReadSession
 * records the stored bytes in leituras under a new session id, and readContent returns slices of
 * them. parar unexports everything and loops until the port can be bound again.
 */
public class ServidorECM implements ConfigurationBOInterface, DocFileBOInterface, DocTemplateBOInterface, DocumentBOInterface, FileContentBOInterface,
		PastaBOInterface, ProfileBOInterface, SignatureServiceBOInterface, ProfileAuthorizationBOInterface, GroupAuthorizationBOInterface,
		ParametroECMBOInterface, GrupoTemplateBOInterface, ProfileAuthorizationService, GroupAuthorizationService, DocumentService, FileContentService {

	/** The names BusinessFactoryECM looks the business objects up by. */
	private static final String[] NOMES_BO = { "DocTemplateBO", "DocumentBO", "FileContentBO", "PastaBO", "ConfigurationBO", "ProfileBO", "DocFileBO",
			"ProfileAuthorizationBO", "GroupAuthorizationBO", "ParametroECMBO", "GrupoTemplateBO", "SignatureServiceBO" };

	/** A document whose creation is open, and the content uploaded for it so far. */
	private static class Envio {
		final Document documento;
		final ByteArrayOutputStream conteudo = new ByteArrayOutputStream();

		Envio(Document documento) {
			this.documento = documento;
		}
	}

	private final int porta;
	private final RMIServerSocketFactory soLoopback = p -> new ServerSocket(p, 0, InetAddress.getLoopbackAddress());
	private Registry registro;
	private DocTemplateService docTemplateService;

	private final Map<Class<?>, Long> ultimosIds = new HashMap<>();
	private final Map<String, Profile> profiles = new LinkedHashMap<>();
	private final Map<Long, DocTemplate> templates = new LinkedHashMap<>();
	private final Map<Long, Categoria> categorias = new LinkedHashMap<>();
	private final Map<Long, Pasta> pastas = new LinkedHashMap<>();
	private final Map<Long, Document> documentos = new LinkedHashMap<>();
	private final Map<Long, ProfileDocTemplateAccess> acessos = new LinkedHashMap<>();
	private final List<RestrictionByProfileMetaDataBuilder> restricoes = new ArrayList<>();
	private final List<GroupDocTemplateAccessBuilder> acessosDeGrupo = new ArrayList<>();
	private final Map<Long, Envio> envios = new HashMap<>();
	private final Map<Long, byte[]> conteudos = new HashMap<>();
	private final Map<Long, byte[]> leituras = new HashMap<>();
	private final Map<Long, List<String>> assinaturas = new HashMap<>();

	public ServidorECM(int porta) {
		this.porta = porta;
	}

	/**
	 * Starts the server on the port of the system property ecm.rmi.porta, 8025 by default, and
	 * serves until the process ends.
	 */
	public static void main(String[] args) throws RemoteException {
		int porta = Integer.getInteger("ecm.rmi.porta", 8025);
		new ServidorECM(porta).iniciar();
		System.out.println("Servidor ECM (stand-in) em 127.0.0.1:" + porta);
	}

	/**
	 * Opens the registry and binds every name; the registry and all objects share the one port, on
	 * the loopback address only.
	 */
	public ServidorECM iniciar() throws RemoteException {
		System.setProperty("java.rmi.server.hostname", "127.0.0.1");
		registro = LocateRegistry.createRegistry(porta, null, soLoopback);
		Remote servidor = UnicastRemoteObject.exportObject(this, porta, null, soLoopback);
		docTemplateService = new DocTemplateService() {
			@Override
			public DocTemplate getDocTemplateById(DocTemplateBase.DocTemplateId id) {
				synchronized (ServidorECM.this) {
					return id == null ? null : templates.get(id.getValue());
				}
			}
		};
		Remote servicoDeTemplates = UnicastRemoteObject.exportObject(docTemplateService, porta, null, soLoopback);
		for (String nome : NOMES_BO) {
			registro.rebind(nome, servidor);
		}
		registro.rebind(ProfileAuthorizationService.class.getSimpleName(), servidor);
		registro.rebind(GroupAuthorizationService.class.getSimpleName(), servidor);
		registro.rebind(DocTemplateService.class.getSimpleName(), servicoDeTemplates);
		return this;
	}

	/**
	 * Unexports everything and returns once the port can be bound again: the JDK lets the listening
	 * socket go only when its accept thread wakes up.
	 */
	public void parar() throws RemoteException {
		UnicastRemoteObject.unexportObject(this, true);
		UnicastRemoteObject.unexportObject(docTemplateService, true);
		UnicastRemoteObject.unexportObject(registro, true);
		while (true) {
			try (ServerSocket livre = soLoopback.createServerSocket(porta)) {
				return;
			} catch (IOException ocupada) {
				Thread.yield();
			}
		}
	}

	private synchronized long proximoId(Class<?> tipo) {
		return ultimosIds.merge(tipo, 1L, Long::sum);
	}

	/** A null author may not write; with somenteAdmin, neither may a USER profile. */
	private static void autorizar(Profile autor, boolean somenteAdmin) throws NotAuthorizedException {
		if (autor == null || (somenteAdmin && autor.getAccessMode() == Profile.AccessMode.USER)) {
			throw new NotAuthorizedException();
		}
	}

	private static void exigir(Object... parametros) throws MissingParamsException {
		for (Object parametro : parametros) {
			if (parametro == null || parametro.toString().trim().isEmpty()) {
				throw new MissingParamsException("Parâmetro obrigatório não informado");
			}
		}
	}

	private static Long valor(LongId id) throws BeanExceptionErrors {
		if (id == null || id.getValue() == null) {
			throw new BeanExceptionErrors("Id não informado");
		}
		return id.getValue();
	}

	// ---- Configuração

	@Override
	public Registry getEcmRmiRegistry() throws RemoteException {
		return LocateRegistry.getRegistry("127.0.0.1", porta);
	}

	// ---- Profiles

	@Override
	public synchronized Profile createOrUpdateProfile(ProfileBuilder builder) {
		Profile profile = builder.build();
		profiles.put(profile.getActorIdentity(), profile);
		return profile;
	}

	@Override
	public synchronized List<Profile> findProfileByNameLikeIgnoreCase(String nome) {
		List<Profile> encontrados = new ArrayList<>();
		for (Profile profile : profiles.values()) {
			if (contemIgnorandoCaixa(profile.getName(), nome)) {
				encontrados.add(profile);
			}
		}
		return encontrados;
	}

	private static boolean contemIgnorandoCaixa(String texto, String parte) {
		return texto != null && parte != null && texto.toLowerCase().contains(parte.toLowerCase());
	}

	@Override
	public synchronized Profile findProfileByActorIdentity(String actorIdentity) {
		return profiles.get(actorIdentity);
	}

	// ---- Acessos

	@Override
	public synchronized List<ProfileDocTemplateAccess> getProfileDocTemplateAccessByProfileId(String actorIdentity) {
		List<ProfileDocTemplateAccess> doProfile = new ArrayList<>();
		for (ProfileDocTemplateAccess acesso : acessos.values()) {
			if (Objects.equals(acesso.getProfile().getActorIdentity(), actorIdentity)) {
				doProfile.add(acesso);
			}
		}
		return doProfile;
	}

	@Override
	public synchronized void setProfileDocTemplateAccess(Profile author, ProfileDocTemplateAccess access) throws NotAuthorizedException, MissingParamsException {
		autorizar(author, true);
		exigir(access.getProfile(), access.getDocTemplate(), access.getAccessType());
		for (ProfileDocTemplateAccess acesso : getProfileDocTemplateAccessByProfileId(access.getProfile().getActorIdentity())) {
			if (acesso.getDocTemplate().getId().equals(access.getDocTemplate().getId())) {
				acessos.remove(acesso.getId());
			}
		}
		long id = proximoId(ProfileDocTemplateAccess.class);
		acessos.put(id, new ProfileDocTemplateAccess(id, access.getProfile(), access.getDocTemplate(), access.getAccessType()));
	}

	@Override
	public synchronized void removeProfileDocTemplateAccess(Profile author, Long accessId) throws NotAuthorizedException {
		autorizar(author, true);
		acessos.remove(accessId);
	}

	@Override
	public void removeProfileDocTemplateAccess(Profile author, Long accessId, String profileName) throws NotAuthorizedException {
		removeProfileDocTemplateAccess(author, accessId);
	}

	@Override
	public synchronized void createMetadataRestrictions(Profile author, RestrictionByProfileMetaDataBuilder builder) throws NotAuthorizedException, MissingParamsException {
		autorizar(author, true);
		exigir(builder.getProfile(), builder.getDocTemplate(), builder.getMetadata());
		restricoes.add(builder);
	}

	@Override
	public synchronized void saveGroupDocTemplateAccess(Profile author, GroupDocTemplateAccessBuilder builder) throws NotAuthorizedException, MissingParamsException {
		autorizar(author, true);
		exigir(builder.getGroupBuilder(), builder.getDocTemplate(), builder.getAccessType());
		acessosDeGrupo.add(builder);
	}

	/** The metadata restrictions stored so far. */
	public synchronized List<RestrictionByProfileMetaDataBuilder> getRestricoes() {
		return new ArrayList<>(restricoes);
	}

	/** The group grants stored so far. */
	public synchronized List<GroupDocTemplateAccessBuilder> getAcessosDeGrupo() {
		return new ArrayList<>(acessosDeGrupo);
	}

	// ---- Templates e categorias

	/**
	 * Adds a metadata field to a template; no remote member does it.
	 */
	public synchronized DocTemplate.Field adicionarCampo(Long templateId, String identificador) {
		DocTemplate.Field campo = new DocTemplate.Field(new DocTemplate.Field.FieldId(proximoId(DocTemplate.Field.class)), identificador);
		templates.get(templateId).addField(campo);
		return campo;
	}

	@Override
	public synchronized DocTemplate getDocTemplateById(DocTemplateBase.DocTemplateId id) throws BeanExceptionErrors {
		return templates.get(valor(id));
	}

	@Override
	public synchronized DocTemplate getDocTemplateByIdentificador(String identificador) {
		for (DocTemplate template : templates.values()) {
			if (identificador != null && identificador.equals(template.getIdentificador())) {
				return template;
			}
		}
		return null;
	}

	@Override
	public synchronized List<DocTemplate> pesquisarTodosTemplates(Profile profile) {
		if (profile.getAccessMode() != Profile.AccessMode.USER) {
			return new ArrayList<>(templates.values());
		}
		List<DocTemplate> concedidos = new ArrayList<>();
		for (ProfileDocTemplateAccess acesso : getProfileDocTemplateAccessByProfileId(profile.getActorIdentity())) {
			DocTemplate template = templates.get(acesso.getDocTemplate().getId().getValue());
			if (template != null && acesso.getAccessType() != DocTemplateAccessType.NO_ACCESS) {
				concedidos.add(template);
			}
		}
		return concedidos;
	}

	@Override
	public synchronized void deleteTemplate(Profile profile, DocTemplateBase.DocTemplateId id) throws BeanExceptionErrors, DocTemplateLockException {
		valor(id);
		for (Document documento : documentos.values()) {
			if (id.equals(documento.getDocTemplateId())) {
				throw new DocTemplateLockException("O template ainda tem documentos");
			}
		}
		templates.remove(id.getValue());
	}

	@Override
	public synchronized DocTemplateBase.DocTemplateId incluirTemplate(Profile author, DocTemplateBuilder builder)
			throws MissingParamsException, CategoriaNotFoundException, NotAuthorizedException, IdentificadorExistsException {
		autorizar(author, true);
		DocTemplate template = builder.build();
		exigir(template.getName());
		if (getDocTemplateByIdentificador(template.getIdentificador()) != null) {
			throw new IdentificadorExistsException("Identificador já existe: " + template.getIdentificador());
		}
		for (Categoria categoria : template.getCategorias()) {
			if (categoria.getId() == null || !categorias.containsKey(categoria.getId().getValue())) {
				throw new CategoriaNotFoundException("Categoria não encontrada");
			}
		}
		template.setId(new DocTemplateBase.DocTemplateId(proximoId(DocTemplate.class)));
		templates.put(template.getId().getValue(), template);
		return template.getId();
	}

	@Override
	public synchronized Categoria.CategoriaId incluirCategoria(Profile author, CategoriaBuilder builder) throws MissingParamsException, IdentificadorExistsException {
		Categoria categoria = builder.build();
		exigir(categoria.getNome());
		if (getCategoriaByIdentificador(categoria.getIdentificador()) != null) {
			throw new IdentificadorExistsException("Identificador já existe: " + categoria.getIdentificador());
		}
		categoria.setId(new Categoria.CategoriaId(proximoId(Categoria.class)));
		categorias.put(categoria.getId().getValue(), categoria);
		return categoria.getId();
	}

	@Override
	public synchronized Categoria getCategoriaById(Categoria.CategoriaId id) throws BeanExceptionErrors {
		return categorias.get(valor(id));
	}

	@Override
	public synchronized Categoria getCategoriaByIdentificador(String identificador) {
		for (Categoria categoria : categorias.values()) {
			if (identificador != null && identificador.equals(categoria.getIdentificador())) {
				return categoria;
			}
		}
		return null;
	}

	// ---- Pastas

	@Override
	public synchronized Pasta getPastaById(Pasta.PastaId id) {
		return id == null ? null : pastas.get(id.getValue());
	}

	@Override
	public synchronized List<Pasta> getPastaByName(Profile profile, String nome) {
		List<Pasta> encontradas = new ArrayList<>();
		for (Pasta pasta : pastas.values()) {
			if (pasta.getName() != null && pasta.getName().equals(nome)) {
				encontradas.add(pasta);
			}
		}
		return encontradas;
	}

	@Override
	public synchronized List<Pasta> getPastaByNameLike(Profile profile, String nome) {
		List<Pasta> encontradas = new ArrayList<>();
		for (Pasta pasta : pastas.values()) {
			if (contemIgnorandoCaixa(pasta.getName(), nome)) {
				encontradas.add(pasta);
			}
		}
		return encontradas;
	}

	@Override
	public synchronized Pasta.PastaId createPasta(Profile profile, PastaBuilder builder) throws NotAuthorizedException {
		autorizar(profile, false);
		Pasta pasta = builder.build();
		pasta.setId(new Pasta.PastaId(proximoId(Pasta.class)));
		pastas.put(pasta.getId().getValue(), pasta);
		return pasta.getId();
	}

	@Override
	public synchronized void renamePasta(Profile profile, Pasta.PastaId id, String nome) throws NotAuthorizedException {
		autorizar(profile, false);
		Pasta pasta = getPastaById(id);
		if (pasta != null) {
			pasta.setName(nome);
		}
	}

	@Override
	public synchronized void excluir(Profile profile, Pasta.PastaId id) throws NotAuthorizedException {
		autorizar(profile, false);
		for (Pasta pasta : new ArrayList<>(pastas.values())) {
			if (id.equals(pasta.getParentId())) {
				excluir(profile, pasta.getId());
			}
		}
		pastas.remove(id.getValue());
	}

	// ---- Documentos e arquivos

	@Override
	public synchronized FileInsertion createDocument(Profile profile, DocTemplateBase.DocTemplateId templateId, String nome, DocFileFormato.Type tipo, DocMetaData[] metaData) {
		long id = proximoId(Document.class);
		DocFile arquivo = new DocFile(proximoId(DocFile.class), UUID.randomUUID().toString());
		Document documento = new Document(new Document.DocumentId(id), templateId, nome, metaData, arquivo);
		documentos.put(id, documento);
		FileSession envio = new FileSession(proximoId(FileSession.class));
		envios.put(envio.getValue(), new Envio(documento));
		return new FileInsertion(documento.getId(), envio);
	}

	private Envio envio(FileSession sessao) throws FileSessionNotFoundException {
		Envio envio = sessao == null ? null : envios.get(sessao.getValue());
		if (envio == null) {
			throw new FileSessionNotFoundException("Sessão de envio não encontrada ou já fechada");
		}
		return envio;
	}

	@Override
	public synchronized void writeContent(FileSession uploadSession, byte[] content) throws FileSessionNotFoundException {
		envio(uploadSession).conteudo.write(content, 0, content.length);
	}

	@Override
	public synchronized void closeDocumentCreation(FileInsertion insertion) throws FileSessionNotFoundException {
		Envio envio = envio(insertion.getUploadSession());
		conteudos.put(envio.documento.getDocFile().getId(), envio.conteudo.toByteArray());
		envios.remove(insertion.getUploadSession().getValue());
	}

	@Override
	public synchronized Document getDocumentById(Document.DocumentId id) {
		return id == null ? null : documentos.get(id.getValue());
	}

	@Override
	public synchronized Document getDocumentByFileUniqueId(String uniqueId) {
		for (Document documento : documentos.values()) {
			if (documento.getDocFile().getUniqueId().equals(uniqueId)) {
				return documento;
			}
		}
		return null;
	}

	@Override
	public synchronized DocFile getDocFileByFileUniqueId(String uniqueId) {
		Document documento = getDocumentByFileUniqueId(uniqueId);
		return documento == null ? null : documento.getDocFile();
	}

	@Override
	public synchronized void deleteDocument(Profile profile, Document.DocumentId id) throws DocumentLockedException {
		Document documento = getDocumentById(id);
		if (documento == null) {
			return;
		}
		for (Envio envio : envios.values()) {
			if (envio.documento == documento) {
				throw new DocumentLockedException("A criação do documento ainda não foi concluída");
			}
		}
		documentos.remove(id.getValue());
		conteudos.remove(documento.getDocFile().getId());
		assinaturas.remove(documento.getDocFile().getId());
	}

	@Override
	public synchronized void addDocumentOnPasta(Profile profile, Document.DocumentId documentId, Pasta.PastaId pastaId) throws NotAuthorizedException {
		autorizar(profile, false);
		Pasta pasta = getPastaById(pastaId);
		if (pasta != null && getDocumentById(documentId) != null) {
			pasta.getDocumentos().add(documentId);
		}
	}

	@Override
	public DocumentService getDocumentService() {
		return this;
	}

	@Override
	public synchronized FileSession createReadSession(Profile profile, DocFile docFile) throws FileNotFoundInStorageException {
		byte[] conteudo = conteudos.get(docFile.getId());
		if (conteudo == null) {
			throw new FileNotFoundInStorageException("Arquivo sem conteúdo no repositório: " + docFile.getUniqueId());
		}
		FileSession leitura = new FileSession(proximoId(FileSession.class));
		leituras.put(leitura.getValue(), conteudo);
		return leitura;
	}

	@Override
	public synchronized byte[] readContent(FileSession readSession, long position, int length) throws FileSessionNotFoundException {
		byte[] conteudo = readSession == null ? null : leituras.get(readSession.getValue());
		if (conteudo == null) {
			throw new FileSessionNotFoundException("Sessão de leitura não encontrada");
		}
		int inicio = (int) Math.min(position, conteudo.length);
		return Arrays.copyOfRange(conteudo, inicio, Math.min(inicio + length, conteudo.length));
	}

	@Override
	public FileContentService getFileContentService() {
		return this;
	}

	// ---- Assinaturas

	/**
	 * Records that a user signed the file; no remote member does it.
	 */
	public synchronized void registrarAssinatura(String uniqueId, String usuario) {
		assinaturas.computeIfAbsent(getDocFileByFileUniqueId(uniqueId).getId(), arquivo -> new ArrayList<>()).add(usuario);
	}

	@Override
	public synchronized String[] getUsersSignedPdf(Long docFileId) throws SignActionException {
		for (Document documento : documentos.values()) {
			if (documento.getDocFile().getId().equals(docFileId)) {
				List<String> usuarios = assinaturas.get(docFileId);
				return usuarios == null ? new String[0] : usuarios.toArray(new String[usuarios.size()]);
			}
		}
		throw new SignActionException("Arquivo não encontrado: " + docFileId);
	}
}
