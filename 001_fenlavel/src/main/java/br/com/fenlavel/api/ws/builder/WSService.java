package br.com.fenlavel.api.ws.builder;

import br.com.fenlavel.api.ws.exception.CommunicationException;
import br.com.fenlavel.api.ws.exception.DeserializationException;
import br.com.fenlavel.api.ws.exception.InvalidArgumentException;
import br.com.fenlavel.api.ws.request.WSRequest;
import br.com.fenlavel.api.ws.response.WSResponse;

import java.io.InputStream;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.message.BasicNameValuePair;
import org.apache.log4j.Logger;
import org.codehaus.jackson.type.TypeReference;

/**
 * 
 * Cliente de acesso aos WebServices
 *
 */
public class WSService {

	private static final Logger logger = Logger.getLogger(WSService.class);

	private final String serverBaseURL;
	private String methodName;
	private List<BasicNameValuePair> params;

	public WSService(final String serverBaseURL) {
		if (serverBaseURL != null && !serverBaseURL.isEmpty() && serverBaseURL.endsWith("/"))
			this.serverBaseURL = serverBaseURL.substring(0, serverBaseURL.length() - 1);
		else
			this.serverBaseURL = serverBaseURL;
	}

	public WSService toMethod(final String methodName) throws CommunicationException {
		this.methodName = methodName;
		return this;
	}

	public WSService withParameters(List<BasicNameValuePair> params) {
		this.params = params;
		return this;
	}

	/**
	 * Executa um WebRequest
	 * 
	 * @return
	 * @throws CommunicationException
	 * @throws InvalidArgumentException
	 * @throws DeserializationException 
	 */
	public <T> WSResponse<T> executeXML() throws CommunicationException, InvalidArgumentException, DeserializationException {
		InputStream result = execute();
		WSResponse<T> serverResp = WSUtil.fromXML(result);
		return serverResp;
	}
	
	/**
	 * Executa um WebRequest
	 * 
	 * @return
	 * @throws CommunicationException
	 * @throws InvalidArgumentException
	 * @throws DeserializationException 
	 */
	public <T> WSResponse<T> executeJSON(final TypeReference<T> typeReference) throws CommunicationException, InvalidArgumentException, DeserializationException {
		InputStream result = execute();
		WSResponse<T> serverResp = WSUtil.fromJSON(result, typeReference);
		return serverResp;
	}
	
	/**
	 * Executa um WebRequest
	 * 
	 * @return
	 * @throws CommunicationException
	 * @throws InvalidArgumentException
	 * @throws DeserializationException 
	 */
	public <T> WSResponse<T> executeJSON() throws CommunicationException, InvalidArgumentException, DeserializationException {
		InputStream result = execute();
		WSResponse<T> serverResp = WSUtil.fromJSON(result);
		return serverResp;
	}
	
	/**
	 * Executa a chamada ao método desejado
	 * 
	 * @return
	 * @throws CommunicationException
	 * @throws InvalidArgumentException
	 */
	public InputStream execute() throws CommunicationException, InvalidArgumentException {
		try {

			if (methodName == null || methodName.isEmpty()) {
				throw new InvalidArgumentException("Parâmetros incorretos!");
			}

			HttpClient httpClient = HttpClientBuilder.create().build();

			WSRequest requestObject = new WSRequest(serverBaseURL, methodName, params);

			HttpPost post = new HttpPost(serverBaseURL + "/ws/" + requestObject.getMethodName());

			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(requestObject.getMethodParams(), "UTF-8");

			post.setEntity(entity);

			HttpResponse response = httpClient.execute(post);

			HttpEntity resp = response.getEntity();
			
			InputStream is = resp.getContent();
			
			return is;

		} catch (InvalidArgumentException e) {
			logger.error("Erro executando chamada ao WebService: " + e);
			throw new InvalidArgumentException(e);
		} catch (Exception e) {
			logger.error("Erro executando chamada ao WebService: " + e);
			throw new CommunicationException(e);
		}
	}

}
