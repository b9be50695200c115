/*
 * Saves the IDs of selected resource types to a small XML file and reads them back as a list of
 * integers, through a lazily created singleton. savetoXML builds a conf/pms directory from the
 * working directory and the configured style path, creates it if needed, then calls
 * writeResTypeSettingXML. Reading goes through getSelectedResourceTypeIdsFromXML, which maps every
 * checked failure of readResTypeSettingXML to a PerfException. Both file operations are
 * synchronized and also guarded by bSemaphore with wait and notifyAll. setToNULL drops the
 * singleton, after which getInstance builds a fresh instance.
 */
package com.huawei.pmsutility.common.resourcetree;

import com.huawei.cmf.slipwindow.util.CommonValidatorUtil;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.configuration.ConfigurationInfo;
import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.common.garbage.PMSObjectDestructor;
import com.swimap.iview.util.DebugTracer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.apache.commons.io.FileUtils;
import org.xml.sax.SAXException;

public class PerfXmlReaderandWriter implements IPMSObjectDeallocator
{

    private static final String RESTYPE_SETTING_FILE = "ResourceTypeSetting.xml";
    
    /**
     * Created on the first getInstance call and registered with PMSObjectDestructor at that
     * moment; setToNULL resets it to null.
     */
    private static PerfXmlReaderandWriter m_instance;
    /**
     * setToNULL clears this field, so savetoXML fetches it again before use.
     */
    private ConfigurationInfo m_config = ConfigurationInfo.getInstance();
    /**
     * Rewritten on each getResTypeSettingFilePath call, and only that method reads it.
     */
    private String m_productStyledir;
    
    /**
     * True when no read or write is in progress. Each file operation waits on this object's
     * monitor while it is false, clears it, and sets it back with notifyAll in its finally block.
     */
    private boolean bSemaphore = true;

    private PerfXmlReaderandWriter() {
    }
    
    /**
     * Synchronized on the class, so two threads cannot create and register two instances.
     */
    public synchronized static PerfXmlReaderandWriter getInstance() {
        if(null == m_instance) {
        	m_instance = new PerfXmlReaderandWriter();
        	PMSObjectDestructor.getInstance().addObjectToDestructor(m_instance);
        }
        return m_instance;
    }
    
    private synchronized static void setNull(){
    	m_instance = null;
    }
    
    /**
     * The three checked failures are traced with their message and replaced by a PerfException
     * carrying one common message, so callers do not see the cause. A missing or rejected file is
     * not a failure here: it yields an empty list.
     */
    public List<Integer> getSelectedResourceTypeIdsFromXML() throws PerfException
    {
        DebugTracer.trace(1, "PerfXmlReaderandWriter",
                "getSelectedResourceTypeIdsFromXML", "Entering getSelectedResourceTypeIdsFromXML");
        
        ArrayList<Integer> l_selectedResIds = null;
        try
        {
            l_selectedResIds = readResTypeSettingXML();
        }
        catch (ParserConfigurationException oParserConfigurationException)
        {

            DebugTracer.trace(1, "PerfXmlReaderandWriter",
                    "getSelectedResourceTypeIdsFromXML", "ParserConfigurationException :"
                            + oParserConfigurationException.getMessage());
            throw new PerfException("Unable to get the Resource type settings");
        }
        catch (SAXException oSAXException)
        {
            DebugTracer.trace(1, "PerfXmlReaderandWriter",
                    "getSelectedResourceTypeIdsFromXML", "SAXException :" + oSAXException.getMessage());
            throw new PerfException("Unable to get the Resource type settings");
        }
        catch (IOException oIOException)
        {
            DebugTracer.trace(1, "PerfXmlReaderandWriter",
                    "getSelectedResourceTypeIdsFromXML", "IOException :" + oIOException.getMessage());
            throw new PerfException("Unable to get the Resource type settings");
        }

        DebugTracer.trace(1, "PerfXmlReaderandWriter",
                "getSelectedResourceTypeIdsFromXML", "Exiting getSelectedResourceTypeIdsFromXML");

        return l_selectedResIds;
    }
    
    /**
     * The target directory is user.dir, then getPMSStylePath, then conf and pms. Every failure,
     * including an invalid path or a false result from writeResTypeSettingXML, is only traced, and
     * the caller receives no result.
     */
    public void savetoXML(ArrayList<Integer> aSelResTypeIds)
    {

        DebugTracer.trace(1, "PerfXmlReaderandWriter", "savetoXML", "Entering savetoXML");
        try
        {
        	// setToNULL clears m_config, so it is fetched again here.
        	if (null == m_config){
        		m_config = ConfigurationInfo.getInstance();
        	}
            File file = new File(System.getProperty("user.dir") 
            		+ File.separatorChar + m_config.getPMSStylePath() + "conf" + File.separatorChar + "pms");
            validateFile(file);
        	String resTreeFileDir = file.getCanonicalPath() + File.separator;
            File resTreeDir = FileUtils.getFile(resTreeFileDir);
			if (resTreeDir != null) {
				resTreeDir = resTreeDir.getCanonicalFile();
				// Validated again on the canonical, resolved form of the directory.
				validateFile(resTreeDir);
				if (!resTreeDir.exists()) {
					// A failed mkdirs is only traced, and the write below is still attempted.
					boolean isSuccess = resTreeDir.mkdirs();

					if (!isSuccess) {
						DebugTracer.trace("Directory Creation Failed");
					}
				}
				String resTreeFile = resTreeFileDir + RESTYPE_SETTING_FILE;
				writeResTypeSettingXML(resTreeFile, aSelResTypeIds);
			}
        }
        catch (PerfException | IOException e)
        {
            DebugTracer.trace(1, "PerfXmlReaderandWriter", "savetoXML",
                    "Error in writing xml file");
        }

        DebugTracer.trace(1, "PerfXmlReaderandWriter", "savetoXML", "Exiting savetoXML");

    }
    
    /**
     * Turns a false result from CommonValidatorUtil.vaildatePath into a PerfException.
     */
    private static void validateFile(File file) throws PerfException {
        if(!CommonValidatorUtil.vaildatePath(file)){
            throw new PerfException("invalid file path!");
        }
    }
    
    /**
     * Writes one ResourceTypes root with a ResourceType element per ID, the ID being its only
     * attribute. For example, IDs [3, 17] give two ResourceType elements with ID 3 and ID 17.
     * Returns true after flushing; returns false, after tracing, on a rejected name or on any
     * stream, IO or interrupt failure.
     */
    public synchronized boolean writeResTypeSettingXML(String strFilename, ArrayList<Integer> selectedCommands) {
    	XMLOutputFactory xof = null;
        XMLStreamWriter xtw = null;
        OutputStreamWriter fw = null;
        try {
        	// Waits while another read or write holds the flag; wait releases this object's
        	// monitor meanwhile.
        	while(!bSemaphore)
			{
				wait();
			}
			bSemaphore = false;
    		xof = XMLOutputFactory.newInstance();
    		File file = FileUtils.getFile(Normalizer.normalize(strFilename, Normalizer.Form.NFKC));

			// The name is NFKC-normalized before it is resolved, and the canonical path must end
			// with ResourceTypeSetting.xml or nothing is written.
			boolean isInvalidPath = (file == null) 
					|| !file.getCanonicalPath().endsWith(RESTYPE_SETTING_FILE);

			if (isInvalidPath) {

				DebugTracer.trace("invalid path!");
				return false;

			}

    		FileOutputStream fileStream = FileUtils.openOutputStream(file.getCanonicalFile());
            
        	fw = new OutputStreamWriter(fileStream,StandardCharsets.UTF_8);
        	xtw = xof.createXMLStreamWriter(fw);
          	xtw.writeStartDocument("UTF-8", "1.0");
          	
          	Iterator<Integer> it = selectedCommands.iterator();
            xtw.writeStartElement("ResourceTypes");
            while(it.hasNext()){
            	xtw.writeStartElement("ResourceType");
            	// Each ID is written as its decimal text.
            	xtw.writeAttribute("ID", (it.next()).toString());
            	xtw.writeEndElement();
            }
            xtw.writeEndElement();
            xtw.flush();
            
            return true;
        } catch (XMLStreamException | InterruptedException | IOException e) {
        	DebugTracer.trace(e);
        	return false;
        } finally {
        	// This also runs after the early return for a rejected path, so that path releases the
        	// flag and wakes waiters too.
        	try {
				if(xtw != null){
					xtw.close();
				}
				
				bSemaphore = true;
				this.notifyAll();
			} catch (XMLStreamException e1) {
				DebugTracer.trace(e1);
			}
            try {
				// Closing an XMLStreamWriter does not close the output it writes to, so the
				// OutputStreamWriter, and the file stream under it, is closed here.
				if(fw != null){
					fw.close();
				}				
			} catch (IOException e1) {
				DebugTracer.trace(e1);
			}
        }
	}
    
    /**
     * Reads ResourceTypeSetting.xml from style/productstyle/conf/pms under user.dir and collects
     * the first attribute of each ResourceType element as an integer. A null path, a missing file
     * or a path rejected by vaildatePath each return an empty list. A malformed document surfaces
     * as a SAXException that wraps the XMLStreamException.
     */
    public synchronized ArrayList<Integer> readResTypeSettingXML() throws ParserConfigurationException, SAXException,
            IOException {
        ArrayList<Integer> result = new ArrayList<Integer>();
        XMLInputFactory xmlif = null;
        XMLStreamReader xmlr = null;
    	FileInputStream fis  = null;   	 			
		File resSettingFile = null;
        try{
			while(!bSemaphore)
			{
				wait();
			}
			bSemaphore = false;
			xmlif = XMLInputFactory.newInstance();
			// The reader does not replace entity references, resolve external entities or read a
			// DTD, and coalescing is off.
			xmlif.setProperty(XMLInputFactory.IS_REPLACING_ENTITY_REFERENCES, Boolean.FALSE);
			xmlif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES,Boolean.FALSE);
			xmlif.setProperty(XMLInputFactory.IS_COALESCING, Boolean.FALSE);
			xmlif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        } catch (InterruptedException e) {
        	DebugTracer.trace(e);
        } 
        try{
            String lResTypeSetFileFQN =  "conf"
                    + File.separatorChar +"pms"+ File.separator + RESTYPE_SETTING_FILE;
            
            lResTypeSetFileFQN = getResTypeSettingFilePath(lResTypeSetFileFQN);
            if(lResTypeSetFileFQN==null)
            {
                DebugTracer.trace("the l_resTypeSetFileFQN is null.");
                result = new ArrayList<Integer>();
            }
            else
            {
                resSettingFile = FileUtils.getFile(lResTypeSetFileFQN);
				boolean isNullFile = (resSettingFile == null);
				boolean isNotExist = !(resSettingFile != null && resSettingFile.exists());
				boolean isInvalidPath = (resSettingFile != null
						&& !CommonValidatorUtil.vaildatePath(resSettingFile.getCanonicalFile()));
			   	
		       	if(isNullFile || isNotExist || isInvalidPath) {
		    		// This early return still runs the finally block, which resets the flag.
		    		return result;
		    	}

		    	fis = FileUtils.openInputStream(resSettingFile);
		    	if(null != xmlif){
		    		xmlr = xmlif.createXMLStreamReader(lResTypeSetFileFQN, fis) ;	  
		            String curElement = "";
		   	 	
		            while (xmlr.hasNext()) {
		                int eventType = xmlr.next();			                
		                if (eventType == XMLStreamConstants.START_ELEMENT) {
		                    curElement = xmlr.getName().toString();

		                    if ("ResourceType".equals(curElement)){
		                        // Takes attribute index 0 rather than looking up ID by name, so it
		                        // relies on ID being the first attribute, as the writer produces
		                        // it. Non-numeric text throws NumberFormatException, which is not
		                        // caught here.
		                        result.add(Integer.parseInt(xmlr.getAttributeValue(0)));
		                    }
		                }
		            }		    	
		    	}

            }
        } catch (XMLStreamException e) {
        	DebugTracer.trace(e);
        	throw new SAXException(e);
        }
        finally {
            try {
				if (xmlr != null) {
					xmlr.close();
				}
				bSemaphore = true;
				this.notifyAll();
			} catch (XMLStreamException e1) {
				DebugTracer.trace(e1);
			}
			try {
				if (fis != null) {
					fis.close();
				}
			} catch (IOException e1) {
				DebugTracer.trace(e1);
			}
        	
        } 

        return result;
    }
    
    /**
     * Builds user.dir, style/productstyle and fileName into one path and returns its canonical
     * form. Returns null when vaildatePath rejects the path or when canonicalising fails with an
     * IOException.
     */
    private String getResTypeSettingFilePath(String fileName)
    {
        String absFilePath = null;
        
        
        m_productStyledir = "style" + File.separatorChar
                + "productstyle" + File.separatorChar;

        try
        {
            File file = new File(System.getProperty("user.dir") + File.separatorChar + m_productStyledir + fileName);
            if(!CommonValidatorUtil.vaildatePath(file))
            {
            	return null;
            }
            absFilePath = file.getCanonicalPath();
        }
        catch (IOException e)
        {
        	DebugTracer.trace(e);
        }
        return absFilePath;
        
    }

	@Override
	public void setToNULL() {
		PerfXmlReaderandWriter.setNull();
		m_config = null;
	}
}
