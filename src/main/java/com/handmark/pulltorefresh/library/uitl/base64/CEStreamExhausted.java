/*
 * Message-less IOException subtype; only the implicit default constructor exists.
 */
package com.handmark.pulltorefresh.library.uitl.base64;

import java.io.IOException;

/**
* 当InputStream.read（）用完时转换异常抛出。
*/
public class CEStreamExhausted extends IOException {
	private static final long serialVersionUID = 1L;
}
