package mc.umlp.cd.ets.qualifiers;

import interfaces2.helper.modelnamequalifying.ModelNameQualifierClient;

import mc.helper.NameHelper;

/**
 * A CD type p.Shop.Item is held by the model p.Shop.
 */
public class CDModelNameQualifierClient implements ModelNameQualifierClient {

  /**
   * Drops the last segment: p.Shop.Item gives p.Shop, the model holding the type.
   */
  public String getModelName(String qualifiedName) {
    return NameHelper.getQualifier(qualifiedName);
  }
}
