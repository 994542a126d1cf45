package com.garberen.nossobus;

/**
 * Stages of a trip; CameraFollowClickListener chooses the camera view from the current one.
 */
public enum RouteState {
      PESQUISANDOLINHA, // Esperando a rota da linha de onibus.
      IRPARADAINICIAL,  // Indo ate a parada de onibus inicial.
      ESPERARONIBUS,    // Esperando pelo onibus na parada.
      NOONIBUS,         // Usuario esta no onibus e ainda nao chegou no seu ponto final.
      IRATEDESTINOFINAL,// Indo ate o destino final.
      ERRO,             // Alguma operacao falhou.
      CONCLUIDO         // Usuario chegou no seu ponto final.
}
