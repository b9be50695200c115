/*
 * Builds a Swing search bar with a labelled template-name field and a query button, laid out in
 * one row. The constructor runs init, which creates the components before laying them out and
 * attaching listeners, then registers the panel with the resource-type tree panel. A click on the
 * button and Enter in the focused window both reach one listener, which validates the field text.
 * When the text is invalid, the field is cleared and refocused, and when validation throws, the
 * message is shown in a dialog. The data-monitor flag chooses the label text and the suffix used
 * in component names.
 */
package com.huawei.pms.templatemanagement.common;

import com.huawei.pms.common.resourcetree.PerfResourceTypeTreePanel;
import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfDataValidator;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.imap12.util.InmLengthLimitTextField;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.exutils.XYLayout;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

public class TemplateMgmtQueryPanel extends JPanel
{

	private static final long serialVersionUID = -1165948781117005431L;
	/**
	 * For Length Limit
	 */
	private static final int TEMPLATE_NAME_LENGTH = 60;

	/**
	 * Template name field
	 */
	private JLabel m_MonitorTemplateNameLabel;
	/**
	 * Created with TEMPLATE_NAME_LENGTH as its limit. getQueryString and queryButton_actionPerform
	 * read its text.
	 */
	private InmLengthLimitTextField m_MonitorTemplateNameTextField;

	/**
	 * Search Button
	 */
	private JButton m_QueryButton;

	/**
	 * init sets this as the layout, but initComponentLocation later replaces it with a
	 * GridBagLayout, so the panel ends up laid out by GridBag.
	 */
	private XYLayout m_oGridBag;

	/**
	 * For Action Listener.
	 */
	private transient ActionListener m_QueryButtonListener;
	private boolean m_bIsDataMonitor = false;

	/**
	 * Constructor for TemplateMgmtQueryPanel
	 *
	 * @param pIsDataMonitor boolean
	 *
	 */
	public TemplateMgmtQueryPanel( final boolean pIsDataMonitor )
	{
		init( pIsDataMonitor );
	}

	/**
	 * Initialize all components
	 *
	 * @param pIsDataMonitor boolean Parameter for Template Name field
	 * @return Nothing
	 */
	private void init( final boolean pIsDataMonitor )
	{
		DebugTracer.trace( 1, getClass().getName(), "TemplateMgmtQueryPanel", "enter init" );
		m_oGridBag = new XYLayout();
		setLayout( m_oGridBag );
		// The flag must be stored before initComponent runs, because that method reads it to
		// choose the label text.
		m_bIsDataMonitor = pIsDataMonitor;
		// The components must exist before initComponentLocation places them and before the
		// listener and tooltip steps use the button and the field.
		initComponent();
		initQueryBtn();
		initComponentLocation();
		addQueryBtnActionListener();
		setToolTipOnComponents();
		try
		{
			// If this throws PerfException, the exception is traced and init continues, so the
			// panel still works without being registered with the tree panel.
			PerfResourceTypeTreePanel.getInstance().addListener( this );
		}
		catch( final PerfException e )
		{
			DebugTracer.trace( e );
		}
		DebugTracer.trace( 1, getClass().getName(), "TemplateMgmtQueryPanel", "exit init" );
		// Runs after the components exist, because it sets their names.
		setComponentCodes();
	}

	private void setComponentCodes()
	{
		// The suffix is "tca" by default and becomes "data" for a data monitor. For example, a
		// resource string X gives the field name "X_data" in a data monitor. The panel's own name
		// gets no suffix.
		String strData = "tca";
		if( m_bIsDataMonitor )
		{
			strData = "data";
		}

		m_MonitorTemplateNameTextField.setName( PerfResourceMgr.getInstance().getResString(
		    "PMS_TEMPLATEMGMNT_QUERYPANEL_m_MonitorTemplateNameTextField" ) + "_" + strData );
		m_QueryButton.setName( PerfResourceMgr.getInstance()
		    .getResString( "PMS_TEMPLATEMGMNT_QUERYPANEL_m_QueryButton" ) + "_" + strData );

		setName( PerfResourceMgr.getInstance().getResString( "PMS_TEMPLATEMGMNT_QUERYPANEL" ) );
	}

	/**
	 * Sets Tool tip text on components.
	 * 
	 * @return void
	 **/
	private void setToolTipOnComponents()
	{
		m_MonitorTemplateNameTextField.addMouseListener( new MouseAdapter()
		{
			// The tooltip is refreshed on each mouse entry, so it always shows the current trimmed
			// text. Empty text removes the tooltip, and text made only of spaces gives an empty
			// trimmed string.
			public void mouseEntered( final MouseEvent pMouseEvent )
			{
				if( m_MonitorTemplateNameTextField.getText().length() != 0 )
				{
					m_MonitorTemplateNameTextField.setToolTipText( m_MonitorTemplateNameTextField.getText().trim() );
				}
				else if( ( m_MonitorTemplateNameTextField.getText().length() == 0 ) )
				{
					m_MonitorTemplateNameTextField.setToolTipText( null );
				}
			}
		} );
	}

	/**
	 * Initialize the template name components
	 *
	 * @return Nothing
	 */
	private void initComponent()
	{
		DebugTracer.trace( 1, getClass().getName(), "TemplateMgmtQueryPanel", "enter initComponent" );
		m_MonitorTemplateNameLabel = new JLabel();
		if( !m_bIsDataMonitor )
		{
			m_MonitorTemplateNameLabel.setText( PerfResourceMgr.getInstance().getResString(
			    "TCA_Monitor_Template_Name" ) );
		}
		else
		{
			m_MonitorTemplateNameLabel.setText( PerfResourceMgr.getInstance().getResString(
			    "Data_Monitor_Template_Name" ) );

		}

		m_MonitorTemplateNameTextField = new InmLengthLimitTextField( TEMPLATE_NAME_LENGTH );
		// Links the label to the field, so assistive technology and a label mnemonic refer to the
		// field.
		m_MonitorTemplateNameLabel.setLabelFor( m_MonitorTemplateNameTextField );
		DebugTracer.trace( 1, getClass().getName(), "TemplateMgmtQueryPanel", "exit initComponent" );
	}

	/**
	 * set focus to text field component.
	 *
	 */
	public void setFocus()
	{
		m_MonitorTemplateNameTextField.grabFocus();
	}

	/**
	 * Initialize the query buttons
	 *
	 * @return Nothing
	 */
	private void initQueryBtn()
	{
		m_QueryButton = new JButton();
		m_QueryButton.setText( PerfResourceMgr.getInstance().getResString( "Template_queryButton" ) );
		// initComponentLocation later overwrites this text and mnemonic with the
		// FilterOptionButton string and 'L', and those values are the ones shown.
		m_QueryButton.setMnemonic( 'Q' );
	}

	/**
	 * Returns the text of the template name field
	 *
	 * @return String
	 */
	public String getQueryString()
	{
		return m_MonitorTemplateNameTextField.getText();
	}

	/**
	 * Locate the components
	 *
	 * @return None
	 */
	private void initComponentLocation()
	{
		DebugTracer.trace( 1, getClass().getName(), "TemplateMgmtQueryPanel", "enter initComponentLocation" );

		// Caps the panel height at 21, which matches the fixed 21-pixel height of the inner panel
		// and the button.
		setMaximumSize( new Dimension( 1700, 21 ) );

		final JPanel l_upPnl = new JPanel();

		l_upPnl.setBorder( javax.swing.BorderFactory.createEmptyBorder() );
		l_upPnl.setMinimumSize( new Dimension( 100, 21 ) );
		l_upPnl.setMaximumSize( new Dimension( 100, 21 ) );
		l_upPnl.setPreferredSize( new java.awt.Dimension( 100, 21 ) );
		l_upPnl.setLayout( new GridBagLayout() );

		m_QueryButton.setMaximumSize( new Dimension( 80, 21 ) );
		m_QueryButton.setMinimumSize( new Dimension( 80, 21 ) );
		m_QueryButton.setPreferredSize( new Dimension( 80, 21 ) );
		m_QueryButton.setMargin( new java.awt.Insets( 0, 0, 0, 0 ) );
		m_QueryButton.setEnabled( true );
		m_QueryButton.setText( PerfResourceMgr.getInstance().getResString( "FilterOptionButton" ) );

		m_QueryButton.setMnemonic( 'L' );

		// In the row, the label sits in column 0, the field spans columns 1 to 10 and takes all
		// extra width through weightx 1.0, and the button sits at column 12. Insets of 12 pixels
		// on the outer edges keep the row off the panel border.
		l_upPnl.add( m_MonitorTemplateNameLabel, new GridBagConstraints( 0, 0, 1, 1, 0.0, 0.0,
		    GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets( 8, 12, 8, 2 ), 0, 0 ) );

		l_upPnl.add( m_MonitorTemplateNameTextField, new GridBagConstraints( 1, 0, 10, 1, 1.0, 0.0,
		    GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets( 8, 2, 8, 2 ), 0, 0 ) );

		l_upPnl.add( m_QueryButton, new GridBagConstraints( 12, 0, 2, 1, 0.0, 0.0, GridBagConstraints.EAST,
		    GridBagConstraints.NONE, new Insets( 8, 2, 8, 12 ), 0, 0 ) );

		// Replaces the XYLayout installed in init before the inner panel is added.
		setLayout( new GridBagLayout() );

		// The inner panel stretches across the full width, with 10 pixels above and below.
		add( l_upPnl, new GridBagConstraints( 0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.EAST,
		    GridBagConstraints.HORIZONTAL, new Insets( 10, 0, 10, 0 ), 0, 0 ) );

		DebugTracer.trace( 1, getClass().getName(), "TemplateMgmtQueryPanel", "exit initComponentLocation" );
	}

	/**
	 * Query Button Action Listener, also bound to the Enter key
	 *
	 * @return nothing
	 */
	private void addQueryBtnActionListener()
	{
		DebugTracer.trace( 1, getClass().getName(), "DataAdmin DumpPMDataDialog",
		    "enter addActionListenerToButtons" );
		m_QueryButtonListener = new ActionListener()
		{
			public void actionPerformed( final ActionEvent pEvent )
			{
				if( m_QueryButton.isEnabled() )
				{
					queryButton_actionPerform();
				}
			}
		};

		m_QueryButton.addActionListener( m_QueryButtonListener );
		// Enter anywhere in the focused window calls the listener directly, not through the
		// button. The listener checks the button state, so setQueryButtonState(false) also stops Enter.
		final KeyStroke l_keyStroke = KeyStroke.getKeyStroke( KeyEvent.VK_ENTER, 0 );
		TemplateMgmtQueryPanel.this.registerKeyboardAction( m_QueryButtonListener, l_keyStroke,
		    JComponent.WHEN_IN_FOCUSED_WINDOW );
		DebugTracer.trace( 1, getClass().getName(), "TemplateMgmtQueryPanel", "Exiting unregisterListeners" );
	}

	/**
	 * Validates the query text; clears the field if it is invalid
	 *
	 * @return nothing
	 */
	public void queryButton_actionPerform()
	{
		DebugTracer.trace( 1, getClass().getName(), "TemplateMgmtQueryPanel", "exit queryButton_actionPerform" );

		boolean l_isValidate = false;
		final String l_QueryString = m_MonitorTemplateNameTextField.getText();

		try
		{
			// On PerfException, the message is shown in an information dialog and the field text
			// is left as it is.
			l_isValidate = PerfDataValidator.validateQueryCondition( l_QueryString );
		}
		catch( final PerfException pExp )
		{
			CommonUtility.showInformationDlg( this, pExp.getMessage() );
			return;
		}

		// Invalid text is cleared and the field is refocused. Valid text stays in the field, and
		// callers can read it through getQueryString.
		if( !l_isValidate )
		{
			m_MonitorTemplateNameTextField.setText( "" );
			m_MonitorTemplateNameTextField.requestFocus( true );
			return;
		}
		DebugTracer.trace( 1, getClass().getName(), "TemplateMgmtQueryPanel",
		    "exit queryButton_actionPerform" );
	}

	/**
	 * To validate the value
	 *
	 * @return boolean
	 */
	public boolean isValidate( final String aConditonStr, final JLabel aLabel )
	{
		boolean l_validate = false;
		try
		{
			l_validate = PerfDataValidator.validateNamewithBlank( aConditonStr );
		}
		catch( final PerfException ex )
		{
			return false;
		}
		if( !l_validate )
		{
			return false;
		}
		else
		{
			final boolean isValidStart = PerfCommonUtil.isValidSqlString( this, aLabel, aConditonStr );
			if( !isValidStart )
			{
				return false;
			}
		}

		return true;
	}

	/**
	 * Only the button's enabled state changes. The text field stays editable.
	 */
	public void setQueryButtonState( final boolean aQueryButtonState )
	{
		m_QueryButton.setEnabled( aQueryButtonState );
	}

	public void reSetQueryText()
	{
		// The tooltip is not cleared here; it is updated on the next mouse entry.
		m_MonitorTemplateNameTextField.setText( "" );
	}
}
