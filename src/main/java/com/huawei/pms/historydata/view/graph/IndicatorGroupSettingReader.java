package com.huawei.pms.historydata.view.graph;

import com.huawei.pms.historydata.common.xmlutil.XMLReader;
import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.swimap.iview.util.DebugTracer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Lazily created singleton. It maps a resource type ID to its list of indicator groups, read from
 * a settings file.
 */
public class  IndicatorGroupSettingReader extends XMLReader implements IPMSObjectDeallocator {

	/**
	 * instance <p>
	 */
	private static IndicatorGroupSettingReader instance;
	/*
	 * resTypeId
	 * List
	 */
	private Map<Integer, List<List<PerfIndicatorInfo>>> inidiGroupInfo = new HashMap<Integer, List<List<PerfIndicatorInfo>>>();
 
	
	
	/**
	 * Reads and parses the indicator group settings file
	 * @throws IOException
	 * @throws SAXException
	 * @throws ParserConfigurationException
	 */
	private IndicatorGroupSettingReader() throws ParserConfigurationException, SAXException, IOException {
		super(getInicatorSettingFileName());
		// Parsing runs inside construction, so a failed parse leaves no instance.
		this.build();
	}

	/**
	 * getInstance <p>
	 * @return IndicatorGroupSettingReader, or null if the settings file could not be read <p>
	 */
	public static IndicatorGroupSettingReader getInstance() {
		// On a parse or IO failure the error is traced and null is returned. The next call tries
		// to read the file again.
		if (null == instance) {
			try {
				instance = new IndicatorGroupSettingReader();
			} catch (ParserConfigurationException e) {
				DebugTracer.trace(e);
			} catch (SAXException e) {
				DebugTracer.trace(e);
			} catch (IOException e) {
				DebugTracer.trace(e);
			}
		}
		return instance;
	}

	/**
	 * getInicatorSettingFileName <p>
	 * @return String <p>
	 */
	private static String getInicatorSettingFileName()
	{
	   // Relative path, resolved against the working directory.
	   return "style"+File.separatorChar+"productstyle"+File.separatorChar+"conf"+File.separatorChar+"pms"+File.separatorChar+"inidicatorgroupsettings.xml";
	}
 

	/**
	 * Set null
	 * 
	 */
	private static void setNull() {
		instance = null;
	}

	/**
	 * build the parse data map. <br>
	 * 
	 * @return always null; the parsed groups are kept in this reader <p>
	 */
	public final Map<?, ?> build() {
		Document doc = this.getDocument();
		NodeList nl = doc.getElementsByTagName("ResourceType");
		if (nl != null && nl.getLength() > 0) {
			for (int i = 0; i < nl.getLength(); i++) {
				Element el = (Element) nl.item(i);
				this.setResourceType(el);				
			}
		}
		return null;
	}
 
	private void setResourceType(Element empEl) {
		// A missing or non-numeric ResourceTypeID throws NumberFormatException. getInstance does
		// not catch it, so it reaches the caller.
		int key= Integer.parseInt(empEl.getAttribute("ResourceTypeID"));
        
		// Several ResourceType elements with the same ID append to one list, in document order.
		NodeList nl = empEl.getElementsByTagName("IndicatorGroup");
		if (nl.getLength() > 0) {
			for (int i = 0; i < nl.getLength(); i++) {
				
				   Element el = (Element) nl.item(i);				
				   if(inidiGroupInfo.containsKey(key))
				   {
					    List<List<PerfIndicatorInfo>> list = inidiGroupInfo.get(key);
					    list.add(getIndicatorsInfo(el));
				   }
				   else
				   {
					   List<List<PerfIndicatorInfo>> list = new ArrayList<List<PerfIndicatorInfo>>();
					   list.add(getIndicatorsInfo(el));
					   inidiGroupInfo.put(key, list);
				   }
				   
			}
		}
	}		
 
	/*		   <IndicatorGroup>
	   <IndicatorId1>1966082</IndicatorId1>
	   <IndicatorId2>1966081</IndicatorId2>
       </IndicatorGroup>*/
    private List<PerfIndicatorInfo> getIndicatorsInfo(Element el) { 
    	// Every group always holds exactly two entries, in the order IndicatorId1 then
    	// IndicatorId2. Only the indicator ID is set, and a missing tag throws
    	// NumberFormatException.
    	List<PerfIndicatorInfo> inidList = new ArrayList<PerfIndicatorInfo>();
    	int indi1 = this.getIntValue(el, "IndicatorId1");
    	int indi2 = this.getIntValue(el, "IndicatorId2");
    	
    	PerfIndicatorInfo ini1 = new PerfIndicatorInfo();
    	ini1.setIndiID(indi1);
    	inidList.add(ini1);
    	PerfIndicatorInfo ini2 = new PerfIndicatorInfo();
    	ini2.setIndiID(indi2);
    	inidList.add(ini2);
		return inidList;
			
	}
    /**
	 * Pick up the element object from the input object, according to the tag
	 * name, and pick up the String Value
	 * 
	 * @param ele
	 *            Current non null Element object to parse String
	 * @param tagName
	 *            String tag name
	 * @return String <p>
	 */
	private String getTextValueByTagName(Element ele, String tagName) {
		NodeList nl = ele.getElementsByTagName(tagName);
		if (nl.getLength() < 1) 
			return null;
		
		Element el = (Element) nl.item(0);
		return el.getFirstChild().getNodeValue();
	}

	/**
	 * @param tagName
	 *            tag name
	 * @param ele
	 *            Element object
	 * @return int value <p>
	 */
	private int getIntValue(Element ele, String tagName) {
		String textValueByTagName = this.getTextValueByTagName(ele, tagName);
		if (textValueByTagName == null) {
			DebugTracer.trace("the textValueByTagName is null.");
			throw new NumberFormatException("textValueByTagName is null");
		}
		return Integer.parseInt(textValueByTagName);
	}

	/**
	 * @see IPMSObjectDeallocator#setToNULL()
	 */
	public void setToNULL() {
		// After this, getInstance parses the file again into a new instance.
		inidiGroupInfo.clear();
		inidiGroupInfo = null;
		setNull();
	}

	

	public List<List<PerfIndicatorInfo>> getGroupIndicators(int resTypeId) {
		List<List<PerfIndicatorInfo>> existing = inidiGroupInfo.get(resTypeId);
		if (null != existing) {
			// Returns a new outer list, but the inner group lists are shared with this reader.
			// Returns null for a type with no groups.
			return new ArrayList<List<PerfIndicatorInfo>>(existing);
		}
		return null;
	}
	
	
}
