/*
 * Names cache files by the MD5 of the image URL: UIL's MD5 file-name generator.
 */
package com.nostra13.universalimageloader.a.a.b;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

public class c extends Md5FileNameGenerator {
}
