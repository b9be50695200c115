/*
 * Turns an XChart chart into output for screen, printer, PNG files and multi-page PDF files, and
 * is extended by chart services that supply updateXChartLabel. The shared chart field drives the
 * panel, print and PNG paths, while the PDF path renders the chart of each panel it is given.
 * Every output path first calls updateXChartLabel, then turns the title and legend on, renders,
 * and afterwards hides both again. Because of that, the on-screen chart shows neither title nor
 * legend, and a subclass must set chart before any of these methods runs.
 */
package com.huawei.pms.realtimeperformance.common;

import com.huawei.pms.realtimeperformance.controller.IGraphBasic;
import com.huawei.pms.realtimeperformance.model.RTPIndicatorInfo;
import com.huawei.pms.realtimeperformance.view.monitorpanel.graph.RTPGraphPanel;
import com.huawei.pmsutility.dataquery.common.PerfGraphUtil;
import com.huawei.pmsutility.dq.util.PerfPdfUtil;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.PageSize;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.FontMapper;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfTemplate;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Calendar;
import java.util.List;

import javax.swing.JPopupMenu;

import org.knowm.xchart.BitmapEncoder;
import org.knowm.xchart.XChartPanel;
import org.knowm.xchart.internal.chartpart.Chart;
import org.knowm.xchart.internal.series.Series;
import org.knowm.xchart.style.Styler;

public abstract class CommonService< ST extends Styler , S extends Series > implements IGraphBasic
{
    /**
     * Only read and written through the accessor pair at the end of the class.
     */
    protected int dateTicketNum;
    /**
     * Must be assigned by the subclass before getXChartPanel, printChart or saveChartAsPNG is
     * called, since each dereferences it.
     */
    protected Chart< ST , S >                     chart;
    protected XChartPanel<Chart<ST, S>>           chartPanel;    
    
    protected static final String X_AXIS_TITLE = "Time"; 
    protected static final String X_AIX_DATEPATTERN = "HH:mm:ss"; 
    protected static final int DEFAULT_CHART_WIDTH = 1023;
    protected static final int DEFAULT_CHART_HIGN = 680;
    protected static final int X_AXIS_LABEL_ROTATION = 90;
    protected static final double Y_AXIS_MIN = 0.0;
    protected static final double Y_AXIS_MAX = 1.0;
    protected static final float WIDTH = 0.001f;
    protected static final String Y_AXIS_DECIMAL_PATTERN = "0.0";

    @Override
    public XChartPanel< Chart< ST , S > > getXChartPanel()
    {
        // A new panel is built on each call, so the field only refers to the most recently created
        // one.
        chartPanel = new XChartPanel( chart );
        chartPanel.addMouseMotionListener( null );
        // Gives the panel the right-click popup handling defined below.
        chartPanel.addMouseListener( new PopUpMenuClickListener() );
        return chartPanel;
    }
    
    @Override
    public void printChart( Component component , Graphics oPageGraphics , PageFormat oPageFormat , int iPageIndex )
    {        
        // Labels are refreshed from the component before styling so the printed axis matches what
        // that component shows.
        updateXChartLabel( component );
        setPrintDisplayStyle();
        // If the page graphics is not a Graphics2D nothing is drawn, but the title and legend are
        // still hidden again below.
        if( oPageGraphics instanceof Graphics2D )
        {
            Graphics2D g2 = ( Graphics2D ) oPageGraphics;
            // The imageable area of the page format is used and truncated to whole units when
            // passed to paint.
            double w = oPageFormat.getImageableWidth(); 
            double h = oPageFormat.getImageableHeight();
            chart.paint( g2 , ( int ) w , ( int ) h );
            // The page graphics handed in by the caller is disposed here, so the caller must not
            // draw with it afterwards.
            g2.dispose();
        }
        // Restores the screen style that setPrintDisplayStyle changed.
        chart.getStyler().setChartTitleVisible( false );
        chart.getStyler().setLegendVisible( false );
    }
    
    /**
     * @return today's calendar set to 08:00:00
     */
    protected Calendar getInitChartCalendar()
	{
		// Only hour, minute and second are reset, so the date and milliseconds stay those of the
		// current moment.
		Calendar cal = Calendar.getInstance();
        cal.set( Calendar.HOUR_OF_DAY , 8 );
        cal.set( Calendar.MINUTE , 0 );
        cal.set( Calendar.SECOND , 0 );
		return cal;
	}
    
    /**
     *  set print display style
     */
    protected void setPrintDisplayStyle()
	{
    	// Callers must hide the title and legend again after rendering, as printChart and
    	// saveChartAsPNG do.
    	chart.getStyler().setChartTitleVisible( true );
        chart.getStyler().setLegendPosition( Styler.LegendPosition.OutsideE );
        chart.getStyler().setLegendLayout( Styler.LegendLayout.Vertical );
        chart.getStyler().setLegendVisible( true );
	}


	/**
     * PDF savePicture
     */
    @Override
    public void saveChartAsPDF( List< RTPGraphPanel > oListGraphPanel , String file , int with , int high )
            throws IOException , DocumentException
    {
        // Declared outside the try so the finally block can close whatever was opened before a
        // failure.
        BufferedOutputStream oOutPutStream = null;
        Document oDocument = null;
        try
        {
            // Full A2 page with zero margins on every side.
            Rectangle pagesize = new Rectangle( PageSize.A2);
            oDocument = new Document( pagesize , 0f , 0f , 0f , 0f );
            // Files.newOutputStream with no options creates the file or truncates an existing one.
            oOutPutStream = new BufferedOutputStream( Files.newOutputStream( Paths.get( file ) ) );
            PdfWriter oWriter = PdfWriter.getInstance( oDocument , oOutPutStream );
            
            oDocument.addAuthor("NCE");
            oDocument.open();
            // The mapper lets the AWT fonts used by the charts be translated into PDF fonts when
            // drawing into templates.
            FontMapper defaultFontMapper = PerfPdfUtil.getFontMapper();
            // Every chart is drawn at this fixed 1200 by 1000 size.
            int width = 1200;
            int height = 1000;
            Dimension chartSize = new Dimension(width, height);
            // The title sheet is written before any chart template is placed.
            PerfGraphUtil.addTitleSheet(oDocument, oWriter, (float)chartSize.getWidth(), (float)chartSize.getHeight(), file);
            PdfContentByte cb = oWriter.getDirectContent();
            
            PdfTemplate tp = null;
            int index = 1;
            // Charts with more indicators than this get a smaller legend font
            int indicatorSize = 10;
            int padding = 8;
            // The height add when the chart had lages number column caption around.
            int addHeight = 150;
            // The height add for the chart tile and margin  
            int addGraphicsHeight = 100;
            for( RTPGraphPanel aRTPGraphPanel : oListGraphPanel )
            {                
                updateXChartLabel( aRTPGraphPanel );
                setChartStyle(indicatorSize, padding, aRTPGraphPanel);
                // The template is 1150 high, the graphics area 1100 and the chart itself 1000,
                // leaving room above the chart for long legends and the title.
                tp = cb.createTemplate( chartSize.width , chartSize.height + addHeight );
                // Get the graphic for tp, using the PDF font mapper
                Graphics2D g2 = tp.createGraphics( chartSize.width, chartSize.height + addGraphicsHeight, defaultFontMapper );
                // Get tp graphic for setting the small size font
                g2.setFont(PerfPdfUtil.getSmallFont());
                // Paints the panel's own chart, not the chart field of this service.
                aRTPGraphPanel.getChart().paint( g2 , chartSize.width , chartSize.height );
                g2.dispose();
                
                // Hides title and legend again so the panel returns to its screen style once
                // exported.
                aRTPGraphPanel.getChart().getStyler().setChartTitleVisible( false );
                aRTPGraphPanel.getChart().getStyler().setLegendVisible( false );
                
                // Start a new page from the second chart on
                int doubleIndex = 2;
                // index starts at 1, so a new page is started before every chart from the 2nd on, and
                // the 1st chart goes on the page already current.
                if( index >= doubleIndex ){
						oDocument.newPage();
                }
                
                // Add the contents at a fixed offset from the bottom of the page
                float yValue = 50f;
                float xValue = 0f;
                // Placed at the left edge, 50 units above the bottom of the current page.
                cb.addTemplate( tp , xValue , yValue );
                index++;
            }
        }
        finally
        {
            // Runs even when writing fails; the document is closed before the stream so the PDF is
            // completed before its bytes are flushed.
            colseStrem( oOutPutStream , oDocument );
        }
        
    }

	/**
	 * The stream is closed in the finally block, so it is released even if closing the document
	 * throws.
	 */
	private void colseStrem( BufferedOutputStream oOutPutStream , Document oDocument )
			throws IOException
	{
		try
		{
		    if( oDocument != null )
		    {
		        oDocument.close();
		    }
		}
		finally
		{
            if( oOutPutStream != null )
            {
                oOutPutStream.close();
            }
		}
	}

	/**
	 * Prepares a chart for PDF export with the legend below it; for example with indicatorSize 10,
	 * a panel with 11 indicators gets the smallest font and given padding, while one with 10 keeps
	 * its current legend font.
	 */
	private void setChartStyle( int indicatorSize , int padding , RTPGraphPanel aRTPGraphPanel )
	{
		// If the chart's indicator number more than the indicatorSize, need to set the LegendFont small.
		aRTPGraphPanel.getChart().getStyler().setChartTitleVisible( true );
        aRTPGraphPanel.getChart().getStyler().setLegendPosition( Styler.LegendPosition.OutsideS );
        aRTPGraphPanel.getChart().getStyler().setLegendLayout( Styler.LegendLayout.Vertical );
        List<RTPIndicatorInfo> indicatorInfoList = aRTPGraphPanel.getListRTPIndicatorInfo();
        // A null indicator list leaves the legend font unchanged.
        if (indicatorInfoList != null && indicatorInfoList.size() > indicatorSize)
        {
        	aRTPGraphPanel.getChart().getStyler().setLegendFont( PerfPdfUtil.getSmallestFont());
        	aRTPGraphPanel.getChart().getStyler().setLegendPadding(padding);
        }
        aRTPGraphPanel.getChart().getStyler().setLegendVisible( true );
	}
    
    /**
     * PNG 
     */
    @Override
    public void saveChartAsPNG( Component component , String filepath ) throws IOException
    {
        // Same sequence as printChart: refresh labels, show title and legend, render, then hide
        // them again.
        updateXChartLabel( component );
        setPrintDisplayStyle();
        BitmapEncoder.saveBitmap( chart , filepath , BitmapEncoder.BitmapFormat.PNG);

        chart.getStyler().setChartTitleVisible( false );
        chart.getStyler().setLegendVisible( false );
    }
    
    /**
     * update X chart Label
     * @param component
     */
    abstract protected void updateXChartLabel( Component component );
    

	// popup menu listener
   private class PopUpMenuClickListener extends MouseAdapter
   { 
       /**
        * Both press and release are checked because platforms differ in which of the two events is
        * the popup trigger.
        */
       @Override public void mousePressed( MouseEvent e )
       { 
           if( e.isPopupTrigger() ) 
           { 
               doPop( e ); 
           } 
       } 
       @Override public void mouseReleased( MouseEvent e )
       { 
           if( e.isPopupTrigger() ) 
           { 
               doPop( e ); 
           } 
       } 

       private void doPop( MouseEvent e )
       { 
           // A fresh menu is made for each trigger and shown at the click point inside the clicked
           // component.
           XChartPanelPopupMenu menu = new XChartPanelPopupMenu(); 
           menu.show( e.getComponent() , e.getX() , e.getY() ); 
           menu.getGraphics().dispose();
       } 
   } 
   
   /**
    * Popup menu with no items of its own.
    */
   private class XChartPanelPopupMenu extends JPopupMenu
   {
	private static final long serialVersionUID = -2659657172177232073L;

	public XChartPanelPopupMenu()
       {
       }
   } 
	public int getDateTicketNum() {
		return dateTicketNum;
	}
	public void setDateTicketNum(int dateTicketNum) {
		this.dateTicketNum = dateTicketNum;
	} 
}
