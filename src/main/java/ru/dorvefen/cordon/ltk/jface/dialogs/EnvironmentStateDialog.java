/*
 * Dialog that shows the state of every runtime environment Passage reports and lets the user copy
 * it. The environment list is read once in the constructor. createDialogArea then adds an
 * explanation label and, depending on how many environments exist, a complaint, a single text area
 * or one tab per environment. Each text area built is collected in assessments, and the copy
 * button's LicenseRequestText is handed that same list.
 */
package ru.dorvefen.cordon.ltk.jface.dialogs;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.passage.lic.api.LicensingException;
import org.eclipse.passage.lic.api.inspection.RuntimeEnvironment;
import org.eclipse.passage.lic.equinox.Environments;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;

import ru.dorvefen.cordon.ltk.internal.jface.i18n.Messages;
import ru.dorvefen.etc.jface.control.CopyToClipboardButton;
import ru.dorvefen.etc.lang.function.string.Capitalize;
import ru.dorvefen.etc.swt.control.VerticalFiller;

public final class EnvironmentStateDialog extends Dialog {

	/**
	 * Copied into a fresh list, so the dialog keeps its own snapshot of what Environments returned
	 * at construction.
	 */
	private final List<RuntimeEnvironment> environments;
	/**
	 * Filled by installAssessment with one entry per environment shown; cleared at the start of
	 * installAssessments so rebuilding the area does not keep stale widgets.
	 */
	private final List<Text> assessments = new ArrayList<>();

	public EnvironmentStateDialog(Shell parentShell) {
		super(parentShell);
		environments = new ArrayList<>(new Environments().get());
	}

	@Override
	protected final Control createDialogArea(Composite parent) {
		Composite composite;
		composite = owner(parent);
		installExplanation(composite);
		installAssessments(composite);
		return composite;
	}

	@Override
	protected final void createButtonsForButtonBar(Composite parent) {
		// Added before the superclass buttons, so the copy button is created first in the bar.
		new CopyToClipboardButton(this::clientButton, new LicenseRequestText(assessments)).install(parent);
		super.createButtonsForButtonBar(parent);
	}

	private final Button clientButton(Composite parent, String label) {
		// An id past CLIENT_ID keeps the copy button apart from the standard button ids.
		return createButton(parent, IDialogConstants.CLIENT_ID + 1, label, false);
	}

	@Override
	protected final void configureShell(Shell created) {
		super.configureShell(created);
		// Fixed initial size; isResizable lets the user change it afterwards.
		created.setSize(900, 450);
		created.setText(Messages.EnvironmentStateDialog_title);
	}

	@Override
	protected final boolean isResizable() {
		return true;
	}

	private void installExplanation(Composite parent) {
		Label explanation;
		explanation = new Label(parent, SWT.NONE);
		explanation.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		explanation.setText(Messages.EnvironmentStateDialog_info);
	}

	private void installAssessments(Composite parent) {
		assessments.clear();
		// Zero environments show a complaint label, exactly one shows its text directly with no
		// tabs, and two or more get a tab folder with one tab each.
		if (environments.isEmpty()) {
			installNoEnvironmentComplain(parent);
		} else if (environments.size() == 1) {
			installAssessment(parent, environments.get(0));
		} else if (environments.size() > 1) {
			TabFolder folder;
			folder = new TabFolder(parent, SWT.BORDER);
			Rectangle combined;
			combined = parent.getClientArea();
			folder.setLocation(combined.x, combined.y);
			folder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
			environments.forEach(environment -> installTabPerEnvironment(folder, environment));
			folder.pack();
		}
	}

	private void installNoEnvironmentComplain(Composite parent) {
		Label complain;
		complain = new Label(parent, SWT.NONE);
		complain.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		complain.setText(Messages.EnvironmentStateDialog_complain);
		new VerticalFiller().install(parent);
	}

	private Composite owner(Composite parent) {
		Composite composite;
		composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		composite.setLayout(new GridLayout());
		return composite;
	}

	private void installTabPerEnvironment(TabFolder folder, RuntimeEnvironment environment) {
		TabItem item;
		item = new TabItem(folder, SWT.NONE);
		item.setText(environmentName(environment));
		// The text is created with the folder as its parent, as TabItem.setControl requires, and
		// installAssessment also records it in assessments.
		item.setControl(installAssessment(folder, environment));
	}

	private String environmentName(RuntimeEnvironment environment) {
		// Tab title is the environment id's identifier with Capitalize applied.
		return new Capitalize().apply(environment.id().identifier());
	}

	private Text installAssessment(Composite parent, RuntimeEnvironment environment) {
		Text assessment;
		assessment = new Text(parent, SWT.MULTI | SWT.READ_ONLY | SWT.WRAP | SWT.V_SCROLL | SWT.BORDER);
		// The environment is stored on the widget, so code holding only the Text can tell which
		// environment it shows.
		assessment.setData(environment);
		assessment.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		assessment.setText(state(environment));
		assessments.add(assessment);
		return assessment;
	}

	private String state(RuntimeEnvironment environment) {
		try {
			// A LicensingException becomes an error message in the text area instead of aborting
			// the dialog; the pattern gets the environment id and the exception's localized
			// message.
			return environment.state();
		} catch (LicensingException e) {
			return String.format(Messages.EnvironmentStateDialog_error, environment.id(), e.getLocalizedMessage());
		}
	}

}
