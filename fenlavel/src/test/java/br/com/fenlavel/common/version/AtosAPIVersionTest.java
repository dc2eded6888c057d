/*
 * Checks that AtosAPIVersion reports its version string as 1.0.0.
 */
package br.com.fenlavel.common.version;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AtosAPIVersionTest {

	@Test
	public void versaoMaiorMenorBuild() {
		assertEquals("1.0.0", AtosAPIVersion.getStrVer());
	}
}
