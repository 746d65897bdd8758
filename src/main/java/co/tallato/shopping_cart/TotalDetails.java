/*
 * Holds the display data for one row of the shopping cart total summary: title, price, colours,
 * accessibility text, quantity, origin and destination, licence spot, subscription flag and a fare
 * medium screen flag. The constructor is private, so rows are made only through the nested
 * Builder, whose setters each store one value and return the builder for chaining; build() copies
 * the current values into a new TotalDetails. Values never set stay null, 0 or false.
 */
package co.tallato.shopping_cart;

public class TotalDetails {
  private final String title;
  private final String price;
  private final int textColor;
  private final int priceColor;
  private final String contentDescription;
  private final String quantity;
  private final String originDestination;
  private final String licenceSpot;
  private final boolean subscribed;

  public boolean isFareMediumScreen() {
    return fareMediumScreen;
  }

  /**
   * Not final unlike the other fields, but with no setter it still cannot change after
   * construction.
   */
  private boolean fareMediumScreen;

  /**
   * Package-private, like getPrice and getPriceColor, so only classes in this package read it.
   */
  String getContentDescription() {
    return contentDescription;
  }

  public String getLicenceSpot() {
    return licenceSpot;
  }

  public String getOriginDestination() {
    return originDestination;
  }

  String getPrice() {
    return price;
  }

  int getPriceColor() {
    return priceColor;
  }

  public String getQuantity() {
    return quantity;
  }

  public boolean getSubscribed() {
    return subscribed;
  }

  public int getTextColor() {
    return textColor;
  }

  public String getTitle() {
    return title;
  }

  private TotalDetails(String title, String price, int text, int price_color, String contentDescription,
                       String quantity, String originDestination, String licenceSpot, boolean subscribed, boolean mediumScreen) {
    this.title = title;
    this.price = price;
    textColor = text;
    priceColor = price_color;
    this.contentDescription = contentDescription;
    this.quantity = quantity;
    this.originDestination = originDestination;
    this.licenceSpot = licenceSpot;
    this.subscribed = subscribed;
    this.fareMediumScreen = mediumScreen;
  }

  public static class Builder {
    private String title;
    private String price;
    private int texcolor;
    private String contentDescription;
    private String originDestination;
    private String licenceSpot;
    private String quantity;
    private boolean subscribed;
    /**
     * No Builder setter assigns this, so build() always passes 0 and TotalDetailsItemView falls
     * back to the text colour for the price.
     */
    private int priceColor;
    private boolean fareMediumScreen;

    /**
     * Each call makes a new TotalDetails from the current values, so one builder can produce
     * several rows that differ only in the fields changed between calls.
     */
    public TotalDetails build() {
      return new TotalDetails(title, price, texcolor, priceColor, contentDescription, quantity, originDestination, licenceSpot, subscribed, fareMediumScreen);
    }

    public Builder setContentDescription(String contentDescription) {
      this.contentDescription = contentDescription;
      return this;
    }

    public Builder setFareMediumScreen(boolean mediumScreen) {
      this.fareMediumScreen = mediumScreen;
      return this;
    }

    public Builder setLicenseSpot(String licenceSpot) {
      this.licenceSpot = licenceSpot;
      return this;
    }

    public Builder setOriginDestination(String originDestination) {
      this.originDestination = originDestination;
      return this;
    }

    public Builder setPrice(String price) {
      this.price = price;
      return this;
    }

    public Builder setQuantity(String quantity) {
      this.quantity = quantity;
      return this;
    }

    public Builder setSubscribed(boolean subscribed) {
      this.subscribed = subscribed;
      return this;
    }

    public Builder setTextColor(int textcolor) {
      this.texcolor = textcolor;
      return this;
    }

    public Builder setTitle(String title) {
      this.title = title;
      return this;
    }
  }
}
