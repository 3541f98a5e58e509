/*
 * Builds a link standing for a feature the license does not cover. The link stores the feature
 * under the feature id as widget data, which isRestricted later looks up, and clicking it opens
 * the licensing assessment UI on the display's active shell.
 */
package ru.dorvefen.cordon.ltk.jface;

import java.util.Objects;
import java.util.Optional;

import org.eclipse.passage.lic.api.requirements.Feature;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Link;

import ru.dorvefen.cordon.ltk.base.features.FeatureTouch;
import ru.dorvefen.cordon.ltk.internal.jface.Messages;

public final class RestrictedControls {

	private final FeatureTouch feature;

	public RestrictedControls(FeatureTouch feature) {
		this.feature = Objects.requireNonNull(feature);
	}

	public RestrictedControls(Feature feature) {
		this(new FeatureTouch(feature.identifier().identifier(), feature.name()));
	}

	/**
	 * True only for a non-null control that has data stored under this feature's id, as createLink
	 * sets.
	 */
	public final boolean isRestricted(Control candidate) {
		return Optional.ofNullable(candidate) //
				.map(control -> control.getData(feature.id())).isPresent();
	}

	public final Control createLink(Composite parent) {
		Link link;
		link = new Link(parent, SWT.WRAP | SWT.NO_FOCUS);
		link.setLayoutData(new GridData(SWT.FILL, SWT.NONE, true, false));
		// The message pattern is first filled with the feature name, then wrapped in an anchor so
		// the whole text is clickable.
		link.setText(String.format("<a>%s</a>", //$NON-NLS-1$
				String.format(Messages.RestrictedControls_text_insufficient_coverage, feature.name())));
		link.setData(feature.id(), feature);
		link.addSelectionListener(SelectionListener.widgetSelectedAdapter(this::assess));
		return link;
	}

	private void assess(SelectionEvent event) {
		// The display is taken from the clicked widget, but its active shell is resolved only when
		// the UI calls the supplier.
		new EquinoxPassageUI(event.widget.getDisplay()::getActiveShell).assessLicensingStatus();
	}

}
