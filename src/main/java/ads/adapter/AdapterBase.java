package ads.adapter;

import com.valroren.dice.app.App;

public class AdapterBase extends App {
}
