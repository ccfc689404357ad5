/*
 * Same shape as ACCLogClientWriter: a runtime-retained method annotation whose seq and description
 * values are empty strings when a use site does not set them.
 */
package com.syneria.logcompontent.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 
 * 时间统计注解类； 说明：“seq”方法的调用标识 ； “description”备注
 * 
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Inherited
public @interface ACCLogServerWriter {
	String seq() default ""; 

	String description() default "";
}
