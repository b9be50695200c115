// Stand-in for the task framework's task annotation (com.huawei.commextend); not part of the product.
package com.huawei.commextend.taskmgr;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method (request, response, Task) that handles the command cmdCode on the task manager
 * taskmgrID of taskmgr.xml.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface TaskDes {
    int taskmgrID();

    int cmdCode();

    int cmdForServer();
}
