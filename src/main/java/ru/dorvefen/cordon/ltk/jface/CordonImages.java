package ru.dorvefen.cordon.ltk.jface;

/**
 * Ids under which CordonJfacePlugin registers icons. Values must stay distinct, because
 * ImageRegistry.put rejects an id that is already in use.
 */
public interface CordonImages {

	String agreement = "agreement"; //$NON-NLS-1$
	String agreementsGroup = "agreements"; //$NON-NLS-1$
	String agreementFiles = "agreementFiles"; //$NON-NLS-1$
	String feature = "feature"; //$NON-NLS-1$
	String featureSet = "feature-set"; //$NON-NLS-1$
	String featureVersion = "feature-version"; //$NON-NLS-1$
	String keyPub = "key"; //$NON-NLS-1$
	String keyPair = "public-and-private"; //$NON-NLS-1$
	String keyScr = "private"; //$NON-NLS-1$
	String license = "license"; //$NON-NLS-1$
	String plan = "license-plan"; //$NON-NLS-1$
	String plans = "license-plans"; //$NON-NLS-1$
	String product = "product"; //$NON-NLS-1$
	String productLine = "product-line"; //$NON-NLS-1$
	String productVersion = "product-version"; //$NON-NLS-1$
	String user = "user"; //$NON-NLS-1$
	String userGroup = "user-group"; //$NON-NLS-1$
	String projectMeta = "project-meta"; //$NON-NLS-1$
	/**
	 * The id keeps this spelling, while the icon file registered for it is project-data.png.
	 */
	String projectDeta = "project-deta"; //$NON-NLS-1$

}
