package com.huawei.security.checkengine.filecontent;

import com.huawei.security.checkengine.bean.BadRequestDefinition;
import com.huawei.security.checkengine.exception.MultipartCheckException;
import com.huawei.security.checkengine.exception.NotCheckContentException;

import java.io.InputStream;
import java.util.Properties;

/**
 * 对输入流中文件内容进行安全检查
 * 根据checkrule判断是否需要进行文件内容的安全检查
 * 
 *
 */
interface FileContentCheckInterface
{
    /**
     * 根据checkrule判断是否需要进行文件内容的安全检查，如果需要则进行被检查的文件内容的安全检查，
     * 如果不需要则抛NotCheckContentException异常，接口调用方根据情况决定是否记录异常日志。
     * 如果文件检查未通过则抛MultipartCheckException异常。
     * 
     * @param fileContent 需要被检查的文件内容
     * 
     * @param checkRule 检查规则，如果想输入流检查类是没有检查规则的，
     *                    可以是一个new BadRequestDefinition()对象
     *                    不要传出服务器类中的checkrule对象引用，避免将其修改
     *                    
     * @param closeInputStream 是否关闭输入流
     * 
     * @param overrideProps 如果不为null，由这些属性重写系统配置；为null，用系统配置
     * 
     * @throws MultipartCheckException fileContent中文件内容，安全检查不通过抛出的异常
     * 
     * @throws NotCheckContentException fileContent中文件内容，没有被检查抛出的异常
     *                                                     （原因有不需要检查，没有对应检查类，数据转换失败或者读取错误），
     *                                                     接口调用方根据情况决定是否记录异常日志
     */
    void checkFileContent(InputStream fileContent, BadRequestDefinition checkRule,
        boolean closeInputStream, Properties overrideProps)
        throws MultipartCheckException, NotCheckContentException;
}
